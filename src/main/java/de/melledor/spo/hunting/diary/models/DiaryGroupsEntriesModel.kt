/*
 * Bundles several diary groups with one shared entry list and optional removed entries.
 */
package de.melledor.spo.hunting.diary.models

class DiaryGroupsEntriesModel(
    val groups: List<DiaryGroupModel>,
    var entries: List<IDiaryEntryModel>,
    val removedEntries: List<IDiaryEntryModel>? = null
)
