/*
 * Starts the diary selection activity for a group and forwards entry opening to the main diary
 * navigator.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import android.content.Intent
import de.melledor.spo.hunting.diary.activities.DiarySelectDTO
import de.melledor.spo.hunting.diary.activities.DiarySelectionActivity
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryGroupsFragment
import de.melledor.spo.hunting.diary.models.DiarySelectModel
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class DiaryGroupsNavigator(private val fragment: DiaryGroupsFragment, val diaryTabsNavigator: IDiaryMainNavigator) : IDiaryGroupsNavigator {
    override fun openSelection(groupId: Long, selection: ArrayList<DiarySelectModel>) {
        val intent = Intent(fragment.requireContext(), DiarySelectionActivity::class.java)

        val selectModel = DiarySelectDTO(selection)

        // The current selection travels as JSON of a DiarySelectDTO under ".selectedItems", with
        // the group id as a Long extra. The result comes back to the fragment under request code
        // 7000.
        intent.putExtra(".selectedItems", GsonFactory.gson.toJson(selectModel, DiarySelectDTO::class.java))
        intent.putExtra("group_id", groupId)
        fragment.startActivityForResult(intent, 7000)
    }

    override fun openEntry(data: IDiaryEntryModel) = diaryTabsNavigator.openEntry(data)

}
