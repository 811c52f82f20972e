package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.diary.models.DiaryEntryModel
import de.melledor.spo.hunting.diary.models.DiaryGroupModel

/**
 * Removes the deleted group from the groups and from every entry that belonged to it.
 */
internal class DeleteGroupAction(val viewModel: DiaryMainViewModel, val group: DiaryGroupModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Removed from groups by equality.
        viewModel.groups -= group
        viewModel.entries.set(viewModel.entries.getFieldValue()?.map {
            // Membership is checked by id, but minus removes only a group equal to this one.
            if (group.id in it.groups.map { it.id }) {
                DiaryEntryModel(it, it.groups.minus(group))
            } else {
                it
            }
        })
    }
}
