/*
 * Removes every selected ground view model from the tab view model's selteRia list, then sets
 * listMode back to Normal.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.consts.ListMode

internal class DeleteSelectedItemsRemover(
        private val selectedItems: List<HuntingGroundViewModel>,
        private val viewModel: SelteRiaTabsViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {

        for (selectedItem in selectedItems) {

            // Each removal of an item that is in the list fires selteRia's change callback, so
            // page state and the own/other lists are rebuilt once per removed item. Items not in
            // the list are skipped.
            viewModel.selteRia.remove(selectedItem)
        }

        viewModel.listMode.setFieldValue(ListMode.Normal)
    }
}
