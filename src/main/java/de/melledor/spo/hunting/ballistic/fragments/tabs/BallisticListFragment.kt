/*
 * Shows the user's ballistic profiles in a RecyclerView and drives an edit mode in which entries
 * can be selected, moved to groups or deleted. The toolbar menu, FAB and home icon follow
 * viewModel.listState through stateCallback, which is attached only while the fragment's
 * user-visible hint is true. Command completion handlers are FragmentCallback instances whose kind
 * picks the reaction, and reminder results and errors go to BallisticListReminderConsumer.
 * Injection in onCreate must run before any viewModel access. onCreateOptionsMenu and the end of
 * loading both re-notify listState so that the menu is rebuilt for the current state.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.BallisticGroupsDTO
import de.melledor.spo.hunting.ballistic.adapters.BallisticEntriesAdapter
import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticRootFragmentHandler
import de.melledor.spo.hunting.ballistic.interfaces.BallisticEntriesCallback
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.navigation.IBallisticsListNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticListViewModel
import de.melledor.spo.hunting.dashboard.dialogs.interfaces.IRegisterReminderCallback
import de.melledor.spo.hunting.databinding.FragmentBallisticEntriesBinding
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.UserEvent
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.BundleHelper
import de.melledor.spo.hunting.shared.models.global.ListState

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import timber.log.Timber

class BallisticListFragment : BaseFragment<FragmentBallisticEntriesBinding>(), BallisticEntriesCallback, BallisticRootFragmentHandler, IRegisterReminderCallback, QuestionDialogCallback {
    companion object {
        /**
         * Id that onConfirmed compares against before running confirmDeletionCommand; other ids
         * are ignored.
         */
        val CONFIRM_REQUEST_ID = 12L
        /**
         * Shared by both edit states: it inflates the given menu, hides the FAB and calls
         * changeHomeIcon(true, false), which Normal state reverses with changeHomeIcon(false,
         * false).
         */
        fun showEditState(fragment: BallisticListFragment, messageId: Int) {
            fragment.inflateMenu(messageId)
            fragment.binding.fab.hide()
            fragment.changeHomeIcon(true, false)
        }
    }
    @Inject
    lateinit var viewModel: BallisticListViewModel
    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider
    @Inject
    lateinit var navigator: IBallisticsListNavigator
    lateinit var adapter: BallisticEntriesAdapter
    /**
     * Reacts to every listState change but does nothing while the fragment is not visible;
     * notifyChange calls elsewhere fire it even when the state value has not changed.
     */
    val stateCallback: Observable.OnPropertyChangedCallback = object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if(isVisible) {
                // listState must never hold null here, because the !! throws a
                // NullPointerException.
                when ( val currentState: ListState = viewModel.listState.get()!!) {
                    ListState.Normal -> {
                        // With no profiles the menu is inflated with null and the FAB is not
                        // shown; with profiles the list menu is used and the FAB reappears.
                        if(viewModel.profiles.isEmpty()) {
                            inflateMenu(null)
                        } else {
                            inflateMenu(R.menu.menu_list)
                            binding?.let { fragmentBallisticEntriesBinding ->
                                fragmentBallisticEntriesBinding.fab.show()
                            }
                        }
                        changeHomeIcon(false, false)
                    }
                    ListState.EditNoSelection -> {
                        showEditState(this@BallisticListFragment, R.menu.menu_ballistics_unselected)
                    }
                    ListState.EditSelection -> {
                        showEditState(this@BallisticListFragment, R.menu.menu_ballistics_selected)
                    }
                    else -> {
                    }
                }
            }
        }
    }
    override fun onReminderConfirmed() {
        analyticsProvider.trackEvent(UserEvent.Register)
        val type = WebViewActivity.WebViewRequestURLType.SignUp
        val intent = Intent(activity, WebViewActivity::class.java)
        BundleHelper.putIntoIntent(intent, type)
        // Request code 504 is not the code handled in onActivityResult, so its result falls
        // through to the base class.
        startActivityForResult(intent, 504)
        // Requires an attached activity, because the !! throws otherwise.
        activity!!.overridePendingTransition(R.anim.slide_in_right_enter, R.anim.anim_none)
    }

    override fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener? {
        // Kind 3 makes FragmentCallback.onRefresh run viewModel.loadCommand, but only while the
        // fragment is added.
        return FragmentCallback(this, 3)
    }

    override fun isRefreshEnabled(): Boolean {
        return resources.getBoolean(R.bool.is_refresh_enabled)
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun onEntryToggled(model: IBallisticProfileModel, selected: Boolean) {
        // Toggles are ignored outside edit mode. When selected, editItemCommand runs, and its
        // finished handler (kind 2) re-inflates the selected-state menu.
        if(ListState.Normal == viewModel.listState.get()) {
            return
        }
        val command = if(selected) viewModel.editItemCommand else viewModel.uneditItemCommand
        command.execute(model)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode ==  Activity.RESULT_OK && requestCode == 670) {
            // Expects data with a JSON string under ".selectedItems". A null intent throws, and
            // the parsed groups are handed to reloadCommand.
            val result = GsonFactory.gson.fromJson(data!!.getStringExtra(".selectedItems"), BallisticGroupsDTO::class.java) as BallisticGroupsDTO
            val groups = result.groups
            viewModel.reloadCommand.execute(groups)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate")
        AndroidSupportInjection.inject(this)
        // setUserVisibleHint may run before injection and skips registration then, so onCreate
        // repeats the add or remove once viewModel exists.
        if(userVisibleHint) {
            viewModel.listState.addOnPropertyChangedCallback(stateCallback)
        } else {
            viewModel.listState.removeOnPropertyChangedCallback(stateCallback)
        }
        // Refreshes the menu state once loading has finished
        viewModel.loading.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if(!viewModel.loading.get()) {
                    viewModel.listState.notifyChange()
                }
            }
        })
        // Kinds 0, 1 and 2 select, in FragmentCallback.handle, the merge snackbar, the delete
        // snackbar and re-inflation of the selected menu.
        viewModel.cancelEditCommand.finished.handler = FragmentCallback(this, 0)
        viewModel.deleteCommand.finished.handler = FragmentCallback(this, 1)
        viewModel.editItemCommand.finished.handler = FragmentCallback(this, 2)
        // These subscriptions are made before onViewCreated executes reminderCommand, so its
        // results and errors reach the consumers.
        destroyDisposables.add(viewModel.reminderCommand.results.subscribe(BallisticListReminderConsumer(this, 0)))
        destroyDisposables.add(viewModel.reminderCommand.errors.subscribe(BallisticListReminderConsumer(this, 1)))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps the menu and inflater for later inflateMenu calls, then notifies listState so
        // stateCallback inflates the menu matching the current state.
        this.menu = menu
        this.menuInflater = inflater
        viewModel.listState.notifyChange()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.listViewModel = viewModel
        binding.rootHandler = this
        setHasOptionsMenu(true)
        // The adapter gets the same profiles list and listState observable as the view model, so
        // it sees their changes without being handed copies.
        adapter = BallisticEntriesAdapter(viewModel.profiles, viewModel.listState, this, viewModel.globalSettings.measurementSystem, true, true)
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(ShadowItemDecoration(context))
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While in edit mode with nothing selected, every menu item is consumed without any
        // action.
        if(ListState.EditNoSelection == viewModel.listState.get()) {
            return true
        }
        return when(item.itemId) {
            R.id.action_start_edit_mode -> {
                viewModel.startEditModeCommand.execute(Unit)
                true
            }
            R.id.action_move -> {
                // Move is ignored with an empty edit queue. Group selection opens with an empty
                // list, and its result returns through onActivityResult.
                if(!viewModel.editQueue.isEmpty()) {
                    navigator.openGroupSelection(ArrayList())
                }
                true
            }
            R.id.action_delete -> {
                navigator.showDeleteConfirmation()
                true
            }
            else -> true
        }
    }

    override fun onEntryRemoved(model: IBallisticProfileModel) {
        synchronized(this) {
            // Selection is triggered only when selectable is false; the check and the command run
            // inside one monitor on this fragment.
            if(!viewModel.selectable.get()) {
                viewModel.selectItemCommand.execute(model)
            }
        }
    }

    override fun onConfirmed(id: Long) {
        if(id == CONFIRM_REQUEST_ID) {
            viewModel.confirmDeletionCommand.execute(Unit)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(this::viewModel.isInitialized) {
            if(isVisibleToUser) {
                viewModel.listState.addOnPropertyChangedCallback(stateCallback)
            } else {
                viewModel.listState.removeOnPropertyChangedCallback(stateCallback)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_ballistic_entries
    }

    override fun bindRootView(v: View?) {
        // The loading flag passed to the navigator comes from the same boolean resource that
        // enables swipe refresh.
        navigator.setLoading(isRefreshEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.reminderCommand.execute(Unit)
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.ballistic)
    }

    override fun onEntrySelected(model: IBallisticProfileModel) {
        // The refresh-enabled flag is passed on together with the chosen profile.
        navigator.openProfile(model, isRefreshEnabled())
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        // Leaving via home navigation cancels edit mode, and the cancel command's kind 0 handler
        // then shows the merge_succesful snackbar.
        viewModel.cancelEditCommand.execute(Unit)
    }
}
