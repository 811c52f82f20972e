/*
 * Shows the list of hunting grounds held by HuntingGroundEntriesViewModel and passes user actions
 * (item clicks, menu items, dialog answers, EventBus home events) to the view model's commands or
 * to the navigator. Command outcomes come back through Rx subscriptions set up in onCreate, which
 * show snackbars, drive the refresh spinner, rebuild the menu and post an EventBus event once
 * unread entries are handled. The listMode observable controls FAB visibility, the home icon and,
 * through updateTitle, which menu is inflated. Its observer is attached in onStart only while the
 * fragment is visible to the user and removed in onStop. Actions that need the favourite ground go
 * through runWhenOnline.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.maintabs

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

import com.google.android.material.snackbar.Snackbar

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentSelteRiaEntriesBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.forecast.viewmodels.TaggedCallbackRelay
import de.melledor.spo.hunting.selteria.domain.events.RefreshNewHuntingGroundIndicatorEvent
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundClickListener
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundEntriesAdapter
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundEntriesNavigator
import de.melledor.spo.hunting.selteria.presentation.ui.dialogs.HuntingGroundTransferDialog
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundEntriesViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.helpers.SystemServiceHelper

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HuntingGroundEntriesFragment : BaseFragment<FragmentSelteRiaEntriesBinding>(),
    ISelteRiaEntriesHandler, HuntingGroundClickListener, HuntingGroundTransferDialog.DialogCallback, QuestionDialogCallback {

    /**
     * Runs on every listMode change. It rebuilds the menu first, then shows the FAB in Normal and
     * hides it in Edit. changeHomeIcon gets true as its first argument only in Edit. A null mode
     * returns after the menu update and leaves the FAB and icon as they were.
     */
    val listModeObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateTitle(this@HuntingGroundEntriesFragment)

            val listMode = viewModel.listMode.getFieldValue()
            when (listMode) {
                ListMode.Normal -> {
                    binding.fab.show()
                    changeHomeIcon(false, false)
                }
                ListMode.Edit -> {
                    binding.fab.hide()
                    changeHomeIcon(true, false)
                }
                else -> return
            }
        }
    }

    @Inject
    lateinit var navigator: IHuntingGroundEntriesNavigator

    @Inject
    lateinit var viewModel: HuntingGroundEntriesViewModel


    val refreshListener = TaggedCallbackRelay(6, this)

    override fun onHuntingGroundClick(entry: HuntingGroundViewModel) {
        viewModel.selectCommand.execute(entry)
    }

    override fun onHuntingGroundIdClick(id: Long) {
        viewModel.openCommand.execute(id)
    }

    /**
     * Opens the editor for the favourite ground through runWhenOnline. Nothing opens when no
     * favourite exists, because both runWhenOnline and the inner lookup return early on null.
     */
    override fun onTransferConfirmed() {
        runWhenOnline {
            viewModel.findFavouriteHuntingGround()?.let {
                navigator.openEdit(it)
            }
        }
    }

    override fun onTabClicked(v: View) {
        navigator.close()
    }

    /**
     * Only request code 134 starts addCommand; a confirmation with any other code is ignored.
     */
    override fun onConfirmed(requestCode: Long) {
        if (requestCode == 134L) {
            executeCommand(viewModel.addCommand)
        }
    }

    /**
     * Cancelling the transfer runs addCommand, the same command that a confirmed request 134 runs.
     */
    override fun onTransferCancelled() {
        executeCommand(viewModel.addCommand)
    }

    override fun getLayoutResId() = R.layout.fragment_hunting_grounds_entries

    override fun shouldRegisterEventBus() = true

    /**
     * Gives the base class the relay to use for the swipe-to-refresh gesture.
     */
    override fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener = refreshListener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate and the subscriptions below, because they
        // read the lateinit viewModel.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The view model and every subscription below are added to disposeBag, so they share its
        // lifetime.
        viewModel.disposeWith(disposeBag)

        viewModel.toggleEditCommand.results.subscribe {
            Snackbar.make(binding.coordinatorLayout, this.getString(R.string.auth_hunting_ground_deleted), Snackbar.LENGTH_SHORT).show()
        }.disposeWith(disposeBag)

        viewModel.addCommand.results.subscribe {
            Snackbar.make(binding.coordinatorLayout, this.getString(R.string.auth_hunting_ground_max_load_limit), Snackbar.LENGTH_SHORT).show()
        }.disposeWith(disposeBag)


        viewModel.reloadCommand.states.subscribe {
            // The spinner shows only while reloadCommand is Executing; any other state clears it.
            binding.swipeRefreshLayout.isRefreshing = it == ActionState.Executing
        }.disposeWith(disposeBag)

        viewModel.selectCommand.results.subscribe {
            updateTitle(this)
        }.disposeWith(disposeBag)

        // Each unreadCommand result posts a fresh indicator event, so other screens can update
        // their new-ground marker.
        viewModel.unreadCommand.results.subscribe {
            EventBus.getDefault().post(RefreshNewHuntingGroundIndicatorEvent())
        }.disposeWith(disposeBag)

        // On a first visible creation this runs unreadCommand here. A hidden fragment runs it
        // later in setUserVisibleHint.
        if (userVisibleHint) executeCommand(viewModel.unreadCommand)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Keeps menu and inflater so that inflateMenu can swap menus later from updateTitle.
        // clear() stops items from piling up when this is called again.
        this.menu = menu
        this@HuntingGroundEntriesFragment.menuInflater = inflater
        menu.clear()
        inflater.inflate(R.menu.menu_hunting_grounds_main, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        val isLandscape = resources.getBoolean(R.bool.is_landscape)

        // binding is used only after super.onCreateView has run. The adapter gets the view model's
        // selteRia list and this fragment as its listener.
        binding.refreshEntries()
        binding.viewModel = viewModel
        binding.navigator = navigator
        binding.handler = this
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = HuntingGroundEntriesAdapter(viewModel.selteRia, this)
        binding.recyclerView.addItemDecoration(ShadowItemDecoration(context))
        return view
    }

    /**
     * Delivered through EventBus, which is registered because shouldRegisterEventBus returns true.
     * A home press leaves Edit mode by toggling; in Normal mode it does nothing.
     */
    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        if (viewModel.listMode.getFieldValue() == ListMode.Edit) {
            executeCommand(viewModel.toggleEditCommand)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.hunting_ground_enter_edit_mode -> {
                executeCommand(viewModel.toggleEditCommand)
                true
            }
            R.id.menuhunting_ground_open_from_location -> {
                runWhenOnline {
                    viewModel.findFavouriteHuntingGround()?.let {
                        navigator.setRefreshing(it.isShared)
                    }
                }
                true
            }
            R.id.hunting_ground_delete_selected -> {
                navigator.goBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The observer is attached only while the user can see the fragment. Becoming visible after
     * onStart does not attach it until the next onStart.
     */
    override fun onStart() {
        super.onStart()
        if (userVisibleHint) {
            viewModel.listMode.addOnPropertyChangedCallback(listModeObserver)
        } else {
            viewModel.listMode.removeOnPropertyChangedCallback(listModeObserver)
        }
    }

    override fun onStop() {
        super.onStop()
        viewModel.listMode.removeOnPropertyChangedCallback(listModeObserver)
    }

    /**
     * setUserVisibleHint can be called before onCreate injects viewModel, so the isInitialized
     * check avoids touching an unset lateinit. Each switch to visible runs unreadCommand again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (::viewModel.isInitialized && isVisibleToUser) {
            executeCommand(viewModel.unreadCommand)
        }
    }

    override fun onItemClick(model: HuntingGroundViewModel) {
        navigator.openDetails(model.groundModel)
    }

    /**
     * Does nothing when there is no favourite ground. If the favourite is shared and the device is
     * offline, it opens the map instead of running function. For example, isShared=true while
     * offline gives openMap, and isShared=false runs function whatever the connection.
     */
    fun runWhenOnline(function: () -> Unit) {
        val model = viewModel.findFavouriteHuntingGround() ?: return
        if (model.isShared && !SystemServiceHelper.isOnline(context)) {
            navigator.openMap()
        } else {
            function()
        }
    }

    /**
     * Picks the menu from the current list mode and inflates it on the given fragment, while
     * reading state from this fragment's viewModel.
     */
    fun updateTitle(fragment: HuntingGroundEntriesFragment) {
        when (viewModel.listMode.getFieldValue()) {
            ListMode.Normal -> {
                // In Normal mode an empty list passes null, so no main menu is shown.
                val menuId = if (viewModel.selteRia.isEmpty()) null else R.menu.menu_hunting_grounds_main
                fragment.inflateMenu(menuId)
            }
            ListMode.Edit -> {
                // In Edit mode one or more selected entries gives the delete menu, and zero
                // selected gives the cancel menu.
                val menuId = if (viewModel.selectedSelteRia.count() > 0)
                    R.menu.menu_hunting_grounds_delete
                else
                    R.menu.menu_hunting_grounds_cancel
                fragment.inflateMenu(menuId)
            }
            // When listMode is unset, the menu is left unchanged.
            null -> {}
        }
    }

    companion object {}
}
