/*
 * Merges entries returned by the add-to-groups stream into the view model's entry list, swapping
 * each stored entry for the returned one with the same id.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

internal class AddToGroupsMerge(val viewModel : DiaryMainViewModel) : (List<IDiaryEntryModel>) -> Unit {
    override fun invoke(resultEntries: List<IDiaryEntryModel>) {
        viewModel.entries.set(viewModel.entries.getFieldValue()?.map { entry ->
            val newEntryIdx = resultEntries.indexOfFirst { e -> e.id == entry.id }
            // Unmatched entries keep their instance, so the list's order and size never change.
            if (newEntryIdx >= 0) resultEntries[newEntryIdx] else entry
        })
    }
}
