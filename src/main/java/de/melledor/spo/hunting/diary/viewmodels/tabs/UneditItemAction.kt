/*
 * Removes the constructor's entry from editedEntries and its id from selectedEntryIds; each remove
 * takes out only the first match.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

internal class UneditItemAction(private val viewModel: DiaryGroupsViewModel, private val entry: IDiaryEntryModel) : (IDiaryEntryModel) -> Unit {
    override fun invoke(data: IDiaryEntryModel) {
        viewModel.editedEntries.remove(entry)
        viewModel.selectedEntryIds.remove(entry.id)
    }
}
