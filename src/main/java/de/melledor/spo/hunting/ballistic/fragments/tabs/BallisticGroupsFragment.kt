/*
 * Shows the ballistic groups in a view pager and the current group's entries in a list, and keeps
 * the options menu and the floating buttons in step with the view model's list state. Changes to
 * listState reach tableStateObserver only while the tab is visible, and the needsReload observer
 * is attached only between onResume and onPause. Edit mode is driven by the edit and unedit
 * command results, which swap the menu. A profile selection returned from another activity is
 * turned into added and removed entries for the current group. The menu is rebuilt through
 * inflateMenu on the menu and inflater stored in onCreateOptionsMenu.
 */
package de.melledor.spo.hunting.ballistic.fragments.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.Observable
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ballistic.activities.BallisticProfileSearchDTO
import de.melledor.spo.hunting.ballistic.adapters.BallisticEntriesAdapter
import de.melledor.spo.hunting.ballistic.adapters.BallisticGroupPagerViewAdapter
import de.melledor.spo.hunting.ballistic.fragments.handlers.BallisticGroupsFragmentHandler
import de.melledor.spo.hunting.ballistic.interfaces.BallisticEntriesCallback
import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModel
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.ballistic.navigation.IBallisticGroupsNavigator
import de.melledor.spo.hunting.ballistic.viewmodels.BallisticGroupsViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentBallisticGroupsBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.adapters.ShadowItemDecoration
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IGlobalSettings
import de.melledor.spo.hunting.shared.dialogs.EditFieldDialog
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogCallback
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.global.ListState

import javax.inject.Inject

import kotlin.math.abs

class BallisticGroupsFragment : BaseFragment<FragmentBallisticGroupsBinding>(), QuestionDialogCallback, BallisticEntriesCallback
{
    // Injected in onCreate. setUserVisibleHint can run before that, so it checks isInitialized
    // before touching this field.
    @Inject lateinit var viewModel: BallisticGroupsViewModel

    @Inject lateinit var settings: IGlobalSettings
    @Inject lateinit var navigator: IBallisticGroupsNavigator

    // Identifies the delete confirmation dialog, so onConfirmed reacts only to this dialog's
    // answer.
    private val requestCode = 111L
    private val deleteGroupTag = "delete_group"

    override fun getLayoutResId(): Int = R.layout.fragment_ballistic_groups

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // line reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Registers the list state observer only for a visible tab. setUserVisibleHint adds or
        // removes it later as visibility changes.
        if (userVisibleHint)
        {
            viewModel.listState.addOnPropertyChangedCallback(tableStateObserver)
        } else
        {
            viewModel.listState.removeOnPropertyChangedCallback(tableStateObserver)
        }

        // Ties the view model's subscriptions to the fragment's disposeBag.
        viewModel.disposeWith(disposeBag)

        // Loads the entries of a group that is already current. Nothing is loaded when
        // currentGroup is null.
        viewModel.currentGroup.getFieldValue()?.run {
            viewModel.loadGroupEntriesCommand.execute(this)
        }

        // A change to either list refreshes the menu, because the menu depends on whether any
        // group exists.
        viewModel.groups.addOnListChangedCallback(object : ListChangedSingleHandler<BallisticGroupModel>() {
            override fun onListChanged(sender: ObservableList<BallisticGroupModel>)
            {
                updateTitle()
            }
        })
        viewModel.groupEntries.addOnListChangedCallback(object : ListChangedSingleHandler<IBallisticProfileModel>() {
            override fun onListChanged(sender: ObservableList<IBallisticProfileModel>?)
            {
                updateTitle()
            }
        })

        // Selecting an item in edit mode shows the edit menu.
        viewModel.editItemCommand.results.subscribe {
            inflateMenu(R.menu.ballistic_group_menu_edit)
        }.disposeWith(disposeBag)
        // The result says whether no item is left selected. If none is, the no-selection menu is
        // shown with finish_edit disabled.
        viewModel.uneditItemCommand.results.subscribe { hasNoSelection ->
            when (hasNoSelection)
            {
                true -> {
                    inflateMenu(R.menu.ballistic_group_menu_edit_no_selection)
                    menu.findItem(R.id.finish_edit).isEnabled = false
                }

                false -> {
                    inflateMenu(R.menu.ballistic_group_menu_edit)
                }
            }
        }.disposeWith(disposeBag)
    }

    // The menu and inflater are kept in fields, because the later inflateMenu and menu.findItem
    // calls in this class use them. The menu is cleared, then updateTitle picks the right one.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater)
    {
        this.menu = menu
        menuInflater = inflater
        menu.clear()

        updateTitle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)

        binding.viewModel = viewModel
        binding.handler = ViewHandler()

        // The pager and the list adapter work on the view model's observable lists, so changes to
        // those lists reach the views directly.
        binding.viewPager.adapter = BallisticGroupPagerViewAdapter(childFragmentManager, viewModel.groups)
        binding.viewPager.setOnTouchListener(onPagerTouchListener)

        binding.recyclerView.run {
            // The adapter gets the same groupEntries and listState this fragment watches, with
            // this fragment as its entry callback.
            this.adapter = BallisticEntriesAdapter(viewModel.groupEntries, viewModel.listState, this@BallisticGroupsFragment, settings.measurementSystem, false, false)
            this.isNestedScrollingEnabled = false
            this.layoutManager = LinearLayoutManager(this@BallisticGroupsFragment.context)
            this.addItemDecoration(ShadowItemDecoration(this@BallisticGroupsFragment.context))
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        // Only a successful result with request code 222 is handled here. Anything else goes to
        // the base class.
        if (resultCode == Activity.RESULT_OK && requestCode == 222)
        {
            // The selected profiles arrive as JSON under ".selectedItems". Only their ids are
            // used.
            val json = data?.getStringExtra(".selectedItems")
            val dto = GsonFactory.gson.fromJson(json, BallisticProfileSearchDTO::class.java)
            val ids = dto.profiles.map { it.id }

            // Nothing is updated when no group is current.
            val group = viewModel.currentGroup.get()
            if (group != null)
            {
                // Selected profiles join the group, unselected entries leave it.
                val addedEntries = viewModel.rawEntries.filter { ids.contains(it.id) }
                // Example: the group holds entries 1 and 2 and the result lists 2 and 3. Added
                // takes the rawEntries with ids 2 and 3, and removed takes entry 1.
                val removedEntries = viewModel.groupEntries.filter { !ids.contains(it.id) }
                viewModel.updateGroupEntryCommand.execute(BallisticGroupEntriesModel(group.id, group.name, addedEntries, removedEntries))
            }
        } else
        {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean
    {
        // The add and remove branches show a dialog and return at once. Only start_edit and
        // finish_edit reach command.execute(), and unknown ids go to the base class.
        val command = when (item.itemId)
        {
            R.id.add -> {
                showCreateGroupDialog()
                return true
            }

            R.id.start_edit -> viewModel.startEditCommand
            R.id.finish_edit -> viewModel.finishEditCommand
            R.id.remove -> {
                // The answer comes back through onConfirmed with requestCode.
                QuestionDialogFragment.newInstance(
                    requestCode,
                    QuestionDataModel(
                        R.string.ui_ask_for_confirmation,
                        R.string.ui_delete_ballistic_group_text,
                        R.string.ui_ok,
                        R.string.ui_cancel
                    ),
                    false
                )
                    .show(childFragmentManager, deleteGroupTag)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }

        command.execute()
        return true
    }

    override fun onPause()
    {
        super.onPause()

        // Changes made while paused are not observed, so onResume checks the flag once before
        // reattaching.
        viewModel.needsReload.removeOnPropertyChangedCallback(reloadGroupsNeededObserver)
    }

    override fun onResume()
    {
        super.onResume()

        // Catches a reload request that came in while the observer was detached.
        if (viewModel.needsReload.getBooleanValue())
        {
            viewModel.loadGroupsCommand.execute()
        }

        viewModel.needsReload.addOnPropertyChangedCallback(reloadGroupsNeededObserver)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean)
    {
        super.setUserVisibleHint(isVisibleToUser)

        // Guards against a visibility change that arrives before injection, where reading the
        // lateinit field would throw.
        if (this::viewModel.isInitialized)
        {
            when (isVisibleToUser)
            {
                true -> viewModel.listState.addOnPropertyChangedCallback(tableStateObserver)
                false -> viewModel.listState.removeOnPropertyChangedCallback(tableStateObserver)
            }
        }
    }

    override fun onConfirmed(requestCode: Long)
    {
        when (requestCode)
        {
            // Reacts only to this fragment's dialog. A current group must exist, or !! throws.
            this.requestCode -> viewModel.addToGroupsCommand.execute(viewModel.currentGroup.getFieldValue()!!)
        }
    }

    override fun onEntrySelected(item: IBallisticProfileModel)
    {
        navigator.openProfile(item, resources.getBoolean(R.bool.albusLights))
    }

    override fun onEntryToggled(item: IBallisticProfileModel, toggle: Boolean)
    {
        // Toggles are ignored in Normal state. In the edit states, true selects the item and false
        // unselects it, and their results drive the menu in onCreate.
        if (viewModel.listState.get() == ListState.Normal)
            return

        when (toggle)
        {
            true -> viewModel.editItemCommand.execute(item)
            false -> viewModel.uneditItemCommand.execute(item)
        }
    }

    override fun onEntryRemoved(item: IBallisticProfileModel)
    {
    }

    // A hidden tab leaves the menu alone. A visible one gets the full group menu when at least one
    // group exists, and the empty-state menu otherwise.
    private fun updateTitle()
    {
        if (!userVisibleHint)
            return

        when (viewModel.groups.size > 0)
        {
            true -> inflateMenu(R.menu.ballistic_group_menu)
            else -> inflateMenu(R.menu.ballistic_group_menu_empty)
        }
    }

    private fun showCreateGroupDialog()
    {
        // The entered text is passed to saveGroupCommand as the new group's name.
        EditFieldDialog(context).apply {
            this.setMessage(R.string.ui_create_group_text)
            this.setPrompt(R.string.ui_save, object : EditFieldDialog.OnResultListener {
                override fun onTextEntered(text: String)
                {
                    viewModel.saveGroupCommand.execute(text)
                }

                override fun onConfirm() {}
            })
        }.show()
    }

    // Set as binding.handler, so the layout calls these methods.
    inner class ViewHandler : BallisticGroupsFragmentHandler
    {
        override fun openEditGroupDialog()
        {
            EditFieldDialog(context).apply {
                this.setMessage(R.string.ui_edit_group_text)

                // Prefills the field with the current group's name. The update uses copy, so only
                // the name changes and the other fields are kept.
                val name = viewModel.currentGroup.get()?.name
                this.binding.inputField.setText(name)
                this.setPrompt(R.string.ui_save, object : EditFieldDialog.OnResultListener {
                    override fun onTextEntered(text: String)
                    {
                        viewModel.currentGroup.get()?.run {
                            viewModel.updateGroupCommand.execute(this.copy(name = text))
                        }
                    }

                    override fun onConfirm() {}
                })
            }.show()
        }

        override fun openCreateGroupDialog()
        {
            showCreateGroupDialog()
        }

        override fun navigateToGroupEntries()
        {
            // Does nothing when no group is current.
            val group = viewModel.currentGroup.get() ?: return
            navigator.showGroups(group.id, viewModel.groupEntries)
        }

        override fun getTab(): FragmentCallback = FragmentCallback(this@BallisticGroupsFragment, 4)
    }

    // Maps each list state to a menu, the floating buttons and the home icon. It is skipped while
    // the fragment is not visible, and states not listed return without change.
    private val tableStateObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int)
        {
            if (!isVisible)
            {
                return
            }

            val state = viewModel.listState.get()
            when (state)
            {
                ListState.EditSelection -> {
                    inflateMenu(R.menu.ballistic_group_menu_edit)
                    menu.findItem(R.id.finish_edit).isEnabled = true
                    // On entering selection, the FAB that Normal state would show is hidden.
                    switchGroupEntriesVisibility()
                    changeHomeIcon(true, false)
                }

                ListState.EditNoSelection -> {
                    inflateMenu(R.menu.ballistic_group_menu_edit_no_selection)
                    // With nothing selected there is nothing to finish, so finish_edit is disabled
                    // and the main FAB is hidden.
                    enableCancelEditButton()
                    binding.fab.hide()
                    changeHomeIcon(true, false)
                }

                ListState.Normal -> {
                    updateTitle()
                    (if (viewModel.groups.isEmpty()) binding.fabAdd else binding.fab).show()
                    changeHomeIcon(false, false)
                }

                else -> return
            }
        }

        fun switchGroupEntriesVisibility()
        {
            when (viewModel.groups.isEmpty())
            {
                true -> binding.fabAdd.hide()
                else -> binding.fab.hide()
            }
        }

        fun enableCancelEditButton()
        {
            menu.findItem(R.id.finish_edit).isEnabled = false
        }
    }

    // Reloads the groups each time needsReload changes to true. A change to false is ignored.
    private val reloadGroupsNeededObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int)
        {
            when (viewModel.needsReload.getBooleanValue())
            {
                true -> viewModel.loadGroupsCommand.execute()
                else -> {}
            }
        }
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }

    // Records x on ACTION_DOWN. Once a move strays more than 1 pixel from it, the parent is asked
    // not to intercept. Returning false lets the pager still handle every event.
    private val onPagerTouchListener = object : View.OnTouchListener {
        // Kept across the events of one gesture and reset by each ACTION_DOWN.
        private var downX = 0f
        override fun onTouch(v: View?, event: MotionEvent?): Boolean
        {
            if (event?.action == MotionEvent.ACTION_DOWN)
            {
                downX = event.x
            }

            if (event?.action == MotionEvent.ACTION_MOVE && abs(downX - event.x) > 1)
            {
                // Keeps the parent from intercepting the horizontal move.
                view?.parent?.requestDisallowInterceptTouchEvent(true)
            }

            return false
        }
    }
}
