/*
 * Puts a newly created group at index 0 of the view model's groups, so it shows first.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.diary.models.DiaryGroupModel

internal class SaveGroupAction(val viewModel: DiaryMainViewModel) : (DiaryGroupModel) -> Unit {
    override fun invoke(model: DiaryGroupModel) {
        viewModel.groups.add(0, model)
    }
}
