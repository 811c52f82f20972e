/*
 * Backs the diary tab screen by sharing the entries, groups and commands of the parent
 * DiaryMainViewModel and keeping a filtered copy of the entries for display. Whenever the parent's
 * entries change, applyFilter rebuilds visibleEntries from the entry-type filter in settings. The
 * page state is recomputed when that list changes and again when each load finishes. Renaming a
 * group resets the table state and triggers a reload.
 */
package de.melledor.spo.hunting.diary.viewmodels

import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.shared.extensions.execute
import de.melledor.spo.hunting.core.extensions.fieldValue
import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.models.api.DiaryEntryType
import de.melledor.spo.hunting.diary.viewmodels.tabs.DiaryTableState
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.dagger.interfaces.IDiaryFilterSettings
import de.melledor.spo.hunting.shared.models.global.PageState
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import kotlin.jvm.JvmField

class DiaryTabsViewModel(
    val settings: IDiaryFilterSettings,
    root: DiaryMainViewModel
) : BaseViewModel() {

    companion object {
        private fun updatePageState(model: DiaryTabsViewModel) {
            // The order of the checks matters. Any visible entry gives Normal. Otherwise an empty,
            // non-null entry list gives Empty. Everything else gives AllFiltered, including a null
            // list. For example, 5 entries whose types are all deselected give AllFiltered.
            model.pageState.fieldValue = when {
                model.visibleEntries.isNotEmpty() -> PageState.Normal
                model.entries.fieldValue?.isEmpty() == true -> PageState.Empty
                else -> PageState.AllFiltered
            }
        }
    }

    /**
     * This is the parent's own observable, so a load run through the parent also updates this
     * screen.
     */
    val entries = root.entries
    val visibleEntries = ObservableArrayList<IDiaryEntryModel>()
    val groups = root.groups
    val selectedTabIndex = ObservableInt()
    val pageState = ObservableField<PageState>(PageState.Initial)
    val tableState = ObservableField<DiaryTableState>(DiaryTableState.Normal)
    val filterActive = ObservableBoolean(false)
    val showTable = ObservableBoolean(true)

    @JvmField
    val loadCommand = root.loadCommand
    val selectEntryCommand = root.deleteCommand
    val toggleEntryCommand = root.changeFavoriteCommand
    val createGroupCommand = root.createGroupCommand
    val loadGroupsCommand = root.loadGroupsCommand
    val deleteGroupCommand = root.deleteGroupCommand
    val groupEntriesCommand = root.addToGroupsCommand
    val groupEntriesLoadCommand = root.groupEntriesCommand
    val moveEntriesCommand = root.setGroupEntriesCommand
    val renameGroupCommand = root.renameGroupCommand
    val removeEntriesCommand = root.deleteGroupEntriesCommand

    init {
        entries.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                applyFilter(entries.fieldValue)
            }
        })
        // This first pass makes visibleEntries and filterActive reflect any entries that exist
        // before the first change notification.
        applyFilter(entries.fieldValue)

        loadCommand.isExecuting.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only the change to not executing is acted on, so the page state is re-evaluated
                // once after each load, independent of whether the visible list changed.
                if (!loadCommand.isExecuting.get()) {
                    DiaryTabsViewModel.updatePageState(this@DiaryTabsViewModel)
                }
            }
        })

        visibleEntries.addOnListChangedCallback(object : ListChangedSingleHandler<IDiaryEntryModel>() {
            override fun onChanged(sender: ObservableList<IDiaryEntryModel>?) = DiaryTabsViewModel.updatePageState(this@DiaryTabsViewModel)
        })

        renameGroupCommand.results.subscribe {
            tableState.fieldValue = DiaryTableState.Normal
            loadCommand.execute()
        }.addToDisposeBag(disposables)
    }

    private fun applyFilter(entries: List<IDiaryEntryModel>?) {
        val settings = settings.entryTypeFilter
        // The filter counts as active when the number of selected types differs from the number of
        // DiaryEntryType values, for example 3 selected out of 4.
        val filterActive = settings.size != DiaryEntryType.values().size
        this.filterActive.set(filterActive)
        // A null entry list gives an empty visible list, and only entries whose type is among the
        // selected types are kept.
        visibleEntries.replaceAll(entries.orEmpty().filter { settings.contains(it.type) })
    }
}
