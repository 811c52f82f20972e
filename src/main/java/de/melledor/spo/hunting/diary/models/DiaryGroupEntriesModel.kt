/*
 * Pairs one optional diary group with its entries, plus removed entries that default to null.
 */
package de.melledor.spo.hunting.diary.models

class DiaryGroupEntriesModel(
    val group: DiaryGroupModel?,
    var entries: List<IDiaryEntryModel>,
    val removedEntries: List<IDiaryEntryModel>? = null
)
