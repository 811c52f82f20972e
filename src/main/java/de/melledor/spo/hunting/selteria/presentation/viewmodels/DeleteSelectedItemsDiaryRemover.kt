/*
 * For every selected ground view model, reads each entry in its ground model's diaryFeed and calls
 * diaryService.fetchDiaryStats with that entry's id. Each result goes to fireAndForget and is not
 * kept here.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.shared.extensions.fireAndForget

internal class DeleteSelectedItemsDiaryRemover(
        private val selectedItems: List<HuntingGroundViewModel>,
        private val viewModel: SelteRiaTabsViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        for (selectedItem in selectedItems) {

            for (diaryModel in selectedItem.groundModel.diaryFeed) {

                viewModel.diaryService.fetchDiaryStats(diaryModel.id).fireAndForget()
            }
        }
    }
}
