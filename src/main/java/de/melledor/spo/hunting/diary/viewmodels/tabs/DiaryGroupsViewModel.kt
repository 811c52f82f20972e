/*
 * Exposes the groups tab of a DiaryTabsViewModel: it reuses root's lists, table state and
 * commands, and adds its own current group, loaded entries and edit selection. Changes to groups
 * or currentGroupIndex schedule a delayed refresh that sets currentGroup. A currentGroup change
 * runs loadGroupEntriesCommand, whose results replace groupEntries. Changes to rawEntries reload
 * the current group's entries and set groupsReloading until loadGroupsCommand emits. The edit
 * commands keep editedEntries and selectedEntryIds in step, and each command subscription is added
 * to the inherited disposables.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import android.os.Handler
import android.os.Looper

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable as RxObservable

class DiaryGroupsViewModel(root: DiaryTabsViewModel) : BaseViewModel() {

    /**
     * These hold references to root's objects, so changes made through either view model are seen
     * by both.
     */
    val groups = root.groups
    val rawEntries = root.visibleEntries
    @JvmField
    val tableState = root.tableState

    /**
     * ObservableField notifies only when a different instance is set, so setting the same group
     * again does not reload its entries.
     */
    val currentGroup: ObservableField<DiaryGroupModel> = ObservableField()
    /**
     * Starts at 0, and scheduleRefresh ignores values outside groups.indices.
     */
    val currentGroupIndex: ObservableInt = ObservableInt()
    val groupEntries: ObservableArrayList<IDiaryEntryModel> = ObservableArrayList()
    /**
     * Holds the ids of editedEntries, in the same order, as long as only the edit actions change
     * the two lists.
     */
    val selectedEntryIds = ObservableArrayList<Long>()

    val saveGroupCommand = root.createGroupCommand
    val loadGroupsCommand = root.loadGroupsCommand
    val updateGroupCommand = root.deleteGroupCommand
    val loadGroupEntriesCommand = root.groupEntriesLoadCommand
    val copyGroupCommand = root.renameGroupCommand

    // Each edit command runs its action on a single-item stream of the command's input.
    @JvmField
    val startEditModeCommand = RxCommand<Unit, Unit> { RxObservable.just(it).map(StartEditModeAction(this)) }
    @JvmField
    val editItemCommand = RxCommand<IDiaryEntryModel, Unit> { entry ->
        RxObservable.just(entry).doOnNext(EditItemAction(this, entry)).map(EditItemNoOp)
    }
    @JvmField
    val uneditItemCommand = RxCommand<IDiaryEntryModel, Boolean> { entry ->
        RxObservable.just(entry).doOnNext(UneditItemAction(this, entry)).map(UneditItemEmptyCheck(this))
    }
    val cancelEditCommand = RxCommand<Unit, Unit> { RxObservable.just(it).map(CancelEditHandler()) }
    val deleteGroupEntryCommand = root.moveEntriesCommand
    /**
     * Starts true, is cleared by each loadGroupsCommand result, and is set again whenever
     * rawEntries change.
     */
    val groupsReloading = ObservableBoolean(true)

    /**
     * A plain list, so changes raise no binding events; UneditItemEmptyCheck reads its size.
     */
    val editedEntries: ArrayList<IDiaryEntryModel> = ArrayList()
    val saveGroupEntriesCommand = root.removeEntriesCommand

    init {
        // ObservableInt notifies only on a changed value, so if the index is already 0 no refresh
        // is scheduled from here.
        saveGroupCommand.results.subscribe {
            currentGroupIndex.set(0)
        }.addToDisposeBag(disposables)

        loadGroupEntriesCommand.results.subscribe {
            groupEntries.replaceAll(it)
        }.addToDisposeBag(disposables)

        deleteGroupEntryCommand.results.subscribe { data: DiaryGroupEntriesModel ->
            groupEntries.removeAll { groupEntry -> data.removedEntries?.map { it.id }?.contains(groupEntry.id) == true }
            tableState.setFieldValue(DiaryTableState.Normal)
        }.addToDisposeBag(disposables)

        root.groupEntriesCommand.results.subscribe {
            loadGroupsCommand.executeCommand()
        }.addToDisposeBag(disposables)

        loadGroupsCommand.results.subscribe {
            groupsReloading.setBooleanValue(false)
        }.addToDisposeBag(disposables)

        // The same index can point at a different group after the list changes, so the current
        // group is picked again.
        groups.addOnListChangedCallback(object : ListChangedSingleHandler<DiaryGroupModel>() {
            override fun onChanged(sender: ObservableList<DiaryGroupModel>?) {
                scheduleRefresh()
            }
        })

        currentGroupIndex.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                scheduleRefresh()
            }
        })

        currentGroup.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Leaving the group also ends any edit mode by putting the table back to Normal.
                currentGroup.getFieldValue()?.let { loadGroupEntriesCommand.execute(it) }
                tableState.setFieldValue(DiaryTableState.Normal)
            }
        })

        rawEntries.addOnListChangedCallback(object : ListChangedSingleHandler<IDiaryEntryModel>() {
            override fun onChanged(sender: ObservableList<IDiaryEntryModel>?) {
                currentGroup.getFieldValue()?.let { loadGroupEntriesCommand.execute(it) }
                groupsReloading.setBooleanValue(true)
            }
        })

        // Picks the group at index 0 once the delay has passed, if groups already holds at least
        // one item by then.
        scheduleRefresh()
    }

    // Runs on the main thread after a 300 ms delay: the group at currentGroupIndex becomes the
    // current group, which loads its entries.
    fun scheduleRefresh() {
        // Each call posts its own runnable and earlier ones are not cancelled.
        Handler(Looper.getMainLooper()).postDelayed({
            // With two groups and index 2 the check fails and currentGroup keeps its previous
            // value.
            if (currentGroupIndex.get() in groups.indices) currentGroup.set(groups[currentGroupIndex.get()])
        }, 300)
    }
}
