/*
 * Enters edit mode by setting listState to EditNoSelection and clearing selectedItems, so each
 * edit session starts with no chosen profiles.
 */
package de.melledor.spo.hunting.ballistic.viewmodels

import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.shared.models.global.ListState

internal class StartEditModeHandler(val viewModel: BallisticGroupsViewModel): (Unit) -> Unit {
    override fun invoke(v: Unit) {
        viewModel.listState.setFieldValue(ListState.EditNoSelection)
        viewModel.selectedItems.clear()
    }
}
