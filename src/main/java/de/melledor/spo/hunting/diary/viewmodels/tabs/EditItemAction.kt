/*
 * Adds the entry given to the constructor to editedEntries and its id to selectedEntryIds; the
 * entry passed to invoke is not used.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

internal class EditItemAction(private val viewModel: DiaryGroupsViewModel, private val entry: IDiaryEntryModel) :
    (IDiaryEntryModel) -> Unit {
    override fun invoke(data: IDiaryEntryModel) {
        // Both are array lists, so editing the same entry twice stores it twice.
        viewModel.editedEntries.add(entry)
        viewModel.selectedEntryIds.add(entry.id)
    }
}
