/*
 * Contract for the groups tab: opening a group's selection screen with the current selection, and
 * opening an entry.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import de.melledor.spo.hunting.diary.models.DiarySelectModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel

interface IDiaryGroupsNavigator {
    fun openSelection(groupId: Long, selection: ArrayList<DiarySelectModel>)
    fun openEntry(data: IDiaryEntryModel)
}
