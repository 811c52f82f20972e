/*
 * Makes uneditItemCommand emit true when editedEntries is empty after the removal, and false
 * otherwise.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

internal class UneditItemEmptyCheck(private val viewModel: DiaryGroupsViewModel) :  (IDiaryEntryModel) -> Boolean {
    override fun invoke(data: IDiaryEntryModel) = viewModel.editedEntries.isEmpty()
}
