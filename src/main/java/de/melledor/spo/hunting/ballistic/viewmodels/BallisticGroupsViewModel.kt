/*
 * Keeps the state for a group picker and the profile list of the selected group, sharing its
 * collections and most commands with the root tabs view model passed in. The init block wires
 * command results and observable callbacks once. A change of the group list or of
 * currentGroupIndex schedules a delayed refresh. A change of currentGroup loads that group's
 * entries into groupEntries. startEditCommand sets listState to EditNoSelection, and the edit
 * commands then collect chosen profiles in selectedItems.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.shared.models.global.ListState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class BallisticGroupsViewModel(root: BallisticMainTabsViewModel) : BaseViewModel() {

    // data collections and entries
    val groups = root.groups
    val rawEntries = root.profiles
    @JvmField
    val listState = root.listState


    /**
     * The group currently selected in the picker
     */
    val currentGroup = ObservableField<BallisticGroupModel>()
    /**
     * The index of the current group to display in picker
     */
    val currentGroupIndex = ObservableInt()
    /**
     * The items for the current group to display in the list view
     */
    val groupEntries = ObservableArrayList<IBallisticProfileModel>()

    // commands
    val loadGroupsCommand = root.loadGroupsCommand
    /**
     * These aliases hold the root's own command objects, so executing one here or on the root
     * reaches the same subscribers in init.
     */
    val saveGroupCommand = root.createGroupCommand
    val addToGroupsCommand = root.deleteGroupCommand
    val loadGroupEntriesCommand = root.groupProfilesCommand

    // list
    @JvmField
    val startEditCommand = RxCommand<Unit, Unit>(StartEditModeHandler(this))
    /**
     * Runs EditItemAdder, which appends the profile to selectedItems, then EditItemNoOp;
     * selectedItems is a plain list, so a profile chosen twice is stored twice.
     */
    @JvmField
    val editItemCommand = RxCommand<IBallisticProfileModel, Unit> { item ->
        EditItemAdder(this, item).invoke(item)
        EditItemNoOp.invoke(item)
    }
    /**
     * Removes one occurrence of the profile from selectedItems and returns true once the selection
     * is empty, e.g. selecting A and B, then unediting A yields false and unediting B yields true.
     */
    @JvmField
    val uneditItemCommand = RxCommand<IBallisticProfileModel, Boolean> { item ->
        UneditItemRemover(this, item).invoke(item)
        UneditItemEmptyCheck(this).invoke(item)
    }
    val finishEditCommand = RxCommand<Unit, Unit> { }

    // more commands
    val deleteGroupEntryCommand = root.removeEntryCommand
    val updateGroupEntryCommand = root.addEntryCommand
    val updateGroupCommand = root.renameGroupCommand

    // utils
    val needsReload = ObservableBoolean(true)
    val selectedItems = arrayListOf<IBallisticProfileModel>()

    init {
        // ObservableInt only notifies on a changed value, so when the index is already 0 this step
        // schedules no refresh by itself.
        saveGroupCommand.results.subscribe { currentGroupIndex.set(0) }.addToDisposeBag(disposables)
        // Results of groupEntriesCommand reload the group list, and that reload's result then
        // clears needsReload through the next subscriber.
        root.groupEntriesCommand.results.subscribe { loadGroupsCommand.execute() }.addToDisposeBag(disposables)
        loadGroupsCommand.results.subscribe { needsReload.setBooleanValue(false) }.addToDisposeBag(disposables)
        loadGroupEntriesCommand.results.subscribe { groupEntries.replaceAll(it) }.addToDisposeBag(disposables)
        deleteGroupEntryCommand.results.subscribe { entry ->
            groupEntries.removeAll { profile -> entry.removedEntries?.map { it.id }?.contains(profile.id) ?: false }
            listState.setFieldValue(ListState.Normal)
        }.addToDisposeBag(disposables)

        groups.addOnListChangedCallback(object: ListChangedSingleHandler<BallisticGroupModel>() {
            override fun onListChanged(list: ObservableList<BallisticGroupModel>?) {
                scheduleRefresh()
            }
        })
        currentGroupIndex.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                scheduleRefresh()
            }
        })
        currentGroup.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // A null group loads nothing, but listState is still reset to Normal, which ends
                // any edit mode.
                currentGroup.getFieldValue()?.let {
                    loadGroupEntriesCommand.execute(it)
                }
                listState.setFieldValue(ListState.Normal)
            }
        })
        rawEntries.addOnListChangedCallback(object: ListChangedSingleHandler<IBallisticProfileModel>() {
            override fun onListChanged(list: ObservableList<IBallisticProfileModel>?) {
                // Entries reload only in Normal state with a group chosen, so a profile change
                // during edit mode leaves groupEntries untouched; needsReload is set to true in
                // every case.
                if (listState.get() == ListState.Normal && currentGroup.getFieldValue() != null) {
                    loadGroupEntriesCommand.execute(currentGroup.getFieldValue()!!)
                }
                needsReload.setBooleanValue(true)
            }
        })

        // initial refresh, on delay
        scheduleRefresh()
    }

    fun scheduleRefresh() {
        // Each call posts a new SelectedGroupRefresher to run 300 ms later on the main thread;
        // calls are not merged, so three quick changes run it three times.
        Handler(Looper.getMainLooper()).postDelayed(SelectedGroupRefresher(this), 300)
    }
}
