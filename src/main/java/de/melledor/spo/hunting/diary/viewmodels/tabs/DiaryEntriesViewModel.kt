/*
 * Keeps a local copy of the root's visible diary entries and runs a multi-select edit mode over
 * it. The selection lives in two parallel lists, selectedEntries and selectedIds, which every
 * command changes together. tableState moves between Normal, EditNoSelection and EditSelection.
 * Grouping and deletion go through the root's commands, and their results are written back into
 * visibleEntries by matching entry ids. While tableState is not Normal, changes to the source list
 * are not copied over, so rows stay put during editing.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.onDoneOnUiThread
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.diary.models.DiaryGroupsEntriesModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.viewmodels.DiaryTabsViewModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.rating.ApplicationRating
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.helpers.RegisterReminderHelper
import de.melledor.spo.hunting.shared.helpers.TaskResult
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable
import io.reactivex.Single

import org.jdeferred.DoneCallback
import org.jdeferred.Promise

class DiaryEntriesViewModel(
    root: DiaryTabsViewModel,
    val selteRiaService: ISelteRiaService,
    private val reminderHelper: RegisterReminderHelper,
    val appRating: ApplicationRating
) : BaseViewModel() {

    // interface
    @JvmField
    val tableState = root.tableState
    val entries = root.visibleEntries
    val isLoading = root.filterActive
    @JvmField
    val visibleEntries = ObservableArrayList<IDiaryEntryModel>()
    @JvmField
    val selectedIds = ObservableArrayList<Long>()

    // commands
    @JvmField
    val reloadCommand = root.loadCommand
    @JvmField
    val cancelEditCommand = PromiseCommand(::cancelEdit)
    val deleteCommand = root.selectEntryCommand
    @JvmField
    val confirmDeletionCommand = PromiseCommand(::confirmDeletion)
    @JvmField
    val editItemCommand = PromiseCommand(::editItem)
    @JvmField
    val uneditItemCommand = PromiseCommand(::uneditItem)
    @JvmField
    val startEditModeCommand = PromiseCommand(::startEditMode)
    @JvmField
    val openEntryCommand = root.toggleEntryCommand
    @JvmField
    val addMissingToGroupsCommand = RxCommand<List<DiaryGroupModel>, Unit>(::addMissingToGroups)
    val addToGroupsCommand = root.groupEntriesCommand
    @JvmField
    val registerReminderCommand = RxCommand<Unit, RegisterReminderModel>(::registerReminder)

    // internal
    val selectedEntries = ArrayList<IDiaryEntryModel>()

    init {
        // keep the visible list in sync with the source while not editing
        entries.addOnListChangedCallback(object :
            ListChangedSingleHandler<IDiaryEntryModel>() {
            override fun onChanged(list: ObservableList<IDiaryEntryModel>?) {
                // Copies the source only in Normal state, so a reload or filter change cannot
                // reorder rows while items are being selected.
                if (tableState.getFieldValue() == DiaryTableState.Normal) {
                    visibleEntries.replaceAll(entries)
                }
            }
        })
        // The callback reacts only to later changes, so the current contents are copied once here.
        visibleEntries.replaceAll(entries)

        addToGroupsCommand.success.subscribe { entries ->

            for (entry in entries) {

                // Puts each grouped entry back at its old position, found by id, so the row order
                // is kept.
                val index = visibleEntries.indexOfFirst { it.id == entry.id }
                visibleEntries[index] = entry

            }

            // A finished grouping also ends edit mode: both selection lists are emptied and the
            // table goes back to Normal.
            selectedEntries.clear()
            selectedIds.clear()

            tableState.setFieldValue(DiaryTableState.Normal)

        }.addToDisposeBag(disposeBag)

        root.removeEntriesCommand.success.subscribe { args ->

            args.removedEntries?.forEach { entry ->

                val index = visibleEntries.indexOfFirst { it.id == entry.id }
                // Removed entries that are not in the visible list are skipped; a matching row is
                // replaced with the returned entry.
                if (index >= 0) {
                    visibleEntries[index] = entry
                }

            }

        }.addToDisposeBag(disposeBag)
    }

    private fun addMissingToGroups(groups: List<DiaryGroupModel>): Observable<Unit> =
        Observable.fromCallable {
            // Passes a copy of the selection, so clearing selectedEntries later does not change
            // the list the command holds. The Observable emits Unit once execute is called,
            // without waiting for the grouping to finish.
            addToGroupsCommand.execute(DiaryGroupsEntriesModel(groups, ArrayList(selectedEntries)))
            Unit
        }

    private fun registerReminder(nothing: Unit): Single<RegisterReminderModel> =
        reminderHelper.registerReminder(nothing)

    private fun startEditMode(nothing: Unit) = nothing.toDeferred().onDoneOnUiThread {

        // Edit mode always starts with nothing selected, whatever was left from an earlier
        // cancelled edit.
        tableState.setFieldValue(DiaryTableState.EditNoSelection)

        selectedEntries.clear()
        selectedIds.clear()

    }

    private fun uneditItem(item: IDiaryEntryModel) =
        item.toDeferred().onDoneOnUiThread {

            // Removes the item from both lists, then works out the state again; removing the last
            // selected item gives EditNoSelection.
            selectedEntries.remove(item)
            selectedIds.remove(item.id)

            updateTableState()

        }.thenMap { }

    private fun editItem(item: IDiaryEntryModel) =
        item.toDeferred().onDoneOnUiThread {

            // Adds the item to both lists; the first selection moves EditNoSelection to
            // EditSelection.
            selectedEntries.add(item)
            selectedIds.add(item.id)

            updateTableState()

        }.thenMap { }

    private fun confirmDeletion(nothing: Unit): Promise<Unit, Throwable, Int> {
        // The selection is cleared once deletion is done. Only entries whose ids appear in
        // result.success are then taken out of visibleEntries, so rows that failed to delete stay
        // visible.
        return deleteCommand.execute(selectedEntries).then(DoneCallback<TaskResult<IDiaryEntryModel>> {
            selectedEntries.clear()
            selectedIds.clear()
        }).thenMap { result ->

            visibleEntries.removeAll {

                result.success.map { entry ->

                    entry.id

                }.contains(it.id)

            }

            tableState.setFieldValue(DiaryTableState.Normal)

        }
    }

    private fun cancelEdit(nothing: Unit) =
        Unit.toDeferred().onDoneOnUiThread {
            // Leaves the selection lists as they are; startEditMode clears them the next time edit
            // mode begins.
            tableState.setFieldValue(DiaryTableState.Normal)
        }

    private fun updateTableState() {
        // Changes nothing in Normal state, so selecting outside edit mode never switches the table
        // into an edit state.
        if (tableState.getFieldValue() != DiaryTableState.Normal) {
            tableState.setFieldValue(if (selectedEntries.isEmpty()) {
                DiaryTableState.EditNoSelection
            } else {
                DiaryTableState.EditSelection
            })
        }
    }
}
