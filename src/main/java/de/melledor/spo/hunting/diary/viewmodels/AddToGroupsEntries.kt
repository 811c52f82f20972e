/*
 * Turns the combined add-to-group results into the request's own entries, which is what the stream
 * then emits.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.diary.models.DiaryGroupsEntriesModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

internal class AddToGroupsEntries(val model : DiaryGroupsEntriesModel) : (Unit) -> List<IDiaryEntryModel> {
    override fun invoke(unit: Unit) : List<IDiaryEntryModel> { return model.entries }
}
