/*
 * Writes the saved group-entries result back into the view model's entry list, matching entries by
 * id.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModel

/**
 * Replaces the entries removed from a group with their updated versions.
 */
internal class DeleteGroupEntriesMerge(val viewModel : DiaryMainViewModel) : (DiaryGroupEntriesModel) -> Unit {
    override fun invoke(model: DiaryGroupEntriesModel) {
        // A null removedEntries gives no ids, so every entry stays as it is.
        val remEntriesIds = model.removedEntries?.map { it.id } ?: listOf()
        viewModel.entries.set(viewModel.entries.getFieldValue()?.map { entry ->
            val entriesToRemove = remEntriesIds.indexOfFirst { it == entry.id}
            // The ids were built from removedEntries in order, so index 2 here picks
            // removedEntries[2].
            if (entriesToRemove >= 0 ) model.removedEntries?.get(entriesToRemove) ?: entry else entry
        })
    }
}
