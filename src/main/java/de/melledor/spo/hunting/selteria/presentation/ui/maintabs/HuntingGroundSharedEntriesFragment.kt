/*
 * Shows a list of shared hunting-ground entries and ties the command streams of an injected view
 * model to the screen. onCreate subscribes to the refresh, reload and dismiss commands and
 * collects every subscription in disposeBag. onCreateView then binds the view model and attaches
 * the list adapter. The list mode, Normal or Edit, decides which menu updateTitle inflates, and it
 * runs again when the mode, the selection or a reload result changes. Confirming the question
 * dialog runs dismissCommand, and on success that returns the list to Normal mode and reloads it.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.maintabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentSelteRiaSharedEntriesBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.events.RefreshNewHuntingGroundIndicatorEvent
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundClickListener
import de.melledor.spo.hunting.selteria.presentation.adapters.HuntingGroundEntriesAdapter
import de.melledor.spo.hunting.selteria.presentation.interfaces.ISelteRiaEntriesHandler
import de.melledor.spo.hunting.selteria.presentation.navigation.IHuntingGroundSharedEntriesNavigator
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundSharedEntriesViewModel
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.events.HomeNavigationSelectedEvent
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.observeList
import de.melledor.spo.hunting.shared.fragments.BaseFragment

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HuntingGroundSharedEntriesFragment :
    BaseFragment<FragmentSelteRiaSharedEntriesBinding>(),
    ISelteRiaEntriesHandler, HuntingGroundClickListener, QuestionDialogCallback {

    @Inject
    lateinit var navigator: IHuntingGroundSharedEntriesNavigator

    @Inject
    lateinit var viewModel: HuntingGroundSharedEntriesViewModel

    override fun getRefreshListener(): SwipeRefreshLayout.OnRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        executeCommand(viewModel.refreshCommand)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_hunting_grounds_shared_entries

    companion object {}

    override fun shouldRegisterEventBus(): Boolean = true

    override fun onItemClick(model: HuntingGroundViewModel) {
        navigator.openHuntingGround(model.groundModel)
    }

    override fun onCreate(savedState: Bundle?) {
        // Injection runs before the subscriptions below, because reading the lateinit viewModel
        // before assignment would throw.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedState)

        viewModel
            .addToDisposeBag(disposeBag)

        viewModel
            .refreshCommand
            .results
            .subscribe {
                // Each successful refresh result posts an event, so subscribers elsewhere can
                // update their new-hunting-ground indicator.
                EventBus.getDefault().post(RefreshNewHuntingGroundIndicatorEvent())
            }
            .addToDisposeBag(disposeBag)

        viewModel
            .refreshCommand
            .states
            .subscribe { state -> binding.refreshLayout.isRefreshing = ActionState.Executing == state }
            .addToDisposeBag(disposeBag)

        viewModel
            .reloadCommand
            .results
            .subscribe {
                // The menu is left unchanged when a reload finishes while this fragment is not
                // visible.
                if (isVisible) {
                    updateTitle()
                }
            }
            .addToDisposeBag(disposeBag)

        viewModel
            .dismissCommand
            .results
            .subscribe {
                // Normal mode is set before reloading, so the updateTitle call triggered by the
                // reload result picks a Normal-mode menu.
                viewModel.listMode.setFieldValue(ListMode.Normal)
                executeCommand(viewModel.reloadCommand)
            }
            .addToDisposeBag(disposeBag)

        viewModel
            .dismissCommand
            .errors
            .subscribe { showSnackbar(getString(R.string.error_loading_hunting_grounds)) }
            .addToDisposeBag(disposeBag)

        // The Edit-mode menu depends on whether the selection is empty, so every change to the
        // selection re-evaluates it.
        viewModel.selectedSelteRia.observeList { updateTitle() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedState: Bundle?,
    ): View? {
        val rootView = super.onCreateView(inflater, container, savedState)

        // Without this flag, onCreateOptionsMenu is never called and updateTitle would have no
        // menu to inflate into.
        setHasOptionsMenu(true)

        binding.viewModel = viewModel
        binding.handler = this

        // The adapter receives the view model's selteRia list and uses this fragment as its click
        // listener.
        binding.recyclerView.adapter = HuntingGroundEntriesAdapter(viewModel.selteRia, this)
        binding.recyclerView.addItemDecoration(ShadowItemDecoration(context))


        return rootView
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        with(viewModel) {
            listMode.observe { model ->
                updateTitle()

                // Edit mode switches the home icon to its first variant, Normal mode switches it
                // back, and any other mode leaves it alone.
                when (model) {
                    ListMode.Edit -> changeHomeIcon(true, false)
                    ListMode.Normal -> changeHomeIcon(false, false)
                    else -> Unit
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // This can be called before onCreate has injected viewModel, and the isInitialized check
        // avoids an uninitialized-property exception; the list refreshes each time the tab becomes
        // visible.
        if (::viewModel.isInitialized && isVisibleToUser) {
            executeCommand(viewModel.refreshCommand)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are stored so that later updateTitle calls can inflate into them.
        this.menu = menu
        menuInflater = inflater

        updateTitle()
    }

    /**
     * Each handled item returns true, and any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_back -> run { navigator.navigateBack(); true }
        R.id.action_edit -> run { viewModel.listMode.setFieldValue(ListMode.Edit); true }
        R.id.action_delete -> run { navigator.showQuestionDialog(); true }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * With the mode Edit and an empty selection, the select menu is shown; with one entry
     * selected, the edit menu is shown. With the mode Normal, a non-empty list gives the clear
     * menu and an empty list gives the new menu.
     */
    fun updateTitle() = when (viewModel.listMode.getFieldValue()) {
        ListMode.Edit ->
            if (viewModel.selectedSelteRia.isNotEmpty()) inflateMenu(R.menu.menu_hunting_ground_edit)
            else inflateMenu(R.menu.menu_hunting_ground_select)
        ListMode.Normal -> when {
            viewModel.selteRia.isNotEmpty() -> inflateMenu(R.menu.menu_hunting_grounds_clear)
            else -> inflateMenu(R.menu.menu_hunting_ground_new)
        }
        else -> Unit
    }

    override fun onHuntingGroundClick(entry: HuntingGroundViewModel) {
        with(viewModel) {
            when {
                // Only one hunting ground can be selected at a time
                entry.editing.getBooleanValue() -> {
                    // For example, with entries A and B, tapping B while B's editing flag is true
                    // clears both flags, sets B's again and leaves the selection as [B].
                    selteRia.forEach { model -> model.editing.setBooleanValue(false) }

                    entry.editing.setBooleanValue(true)

                    // Clearing before adding keeps selectedSelteRia at one element at most.
                    selectedSelteRia.clear()
                    selectedSelteRia.add(entry)
                }
                else -> selectedSelteRia.remove(entry)
            }
        }
    }

    override fun onHuntingGroundIdClick(huntingGroundId: Long) {
        with(viewModel) {
            // Only the id is passed to selectCommand here; no local state is changed.
            selectCommand.execute(huntingGroundId)
        }
    }

    @Subscribe
    fun onHomeNavigationSelected(event: HomeNavigationSelectedEvent) {
        with(viewModel) {
            // Leaving Edit mode through home navigation fires the listMode observer, which updates
            // the menu and the home icon.
            if (listMode.getFieldValue() == ListMode.Edit) {
                listMode.setFieldValue(ListMode.Normal)
            }
        }
    }

    /**
     * The confirmed id is ignored, and confirmation always runs dismissCommand.
     */
    override fun onConfirmed(id: Long): Unit = executeCommand(viewModel.dismissCommand)

    override fun onTabClicked(v: View) {}
}
