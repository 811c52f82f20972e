/*
 * Runs as the map step after a group update and passes the service result through unchanged.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.models.DiaryGroupModel
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget

/**
 * Updates every entry of the original group with the renamed group.
 */
internal class RenameGroupAction(val viewModel : DiaryMainViewModel, val group:DiaryGroupModel ):(DiaryGroupModel)->DiaryGroupModel{
    override fun invoke(item : DiaryGroupModel ):DiaryGroupModel {
        // Entries are picked by the old group's id from the local list. Each call is started with
        // subscribeAndForget, and this method returns without waiting for it.
        viewModel.entries.getFieldValue()?.filter { group.id in it.groups.map{ it.id} }?.forEach { entry ->
            viewModel.diaryService.addEntryToGroup(entry,item).subscribeAndForget()
        }
      return item
    }

}
