/*
 * Replaces the content of the view model's groups with the fetched groups as they arrive.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.core.extensions.replaceAll
import de.melledor.spo.hunting.diary.models.DiaryGroupModel

internal class LoadGroupsAction(val viewModel: DiaryMainViewModel) : (List<DiaryGroupModel>) -> Unit {
    override fun invoke(groupList: List<DiaryGroupModel>) {
        viewModel.groups.replaceAll(groupList)
    }
}
