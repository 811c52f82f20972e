/*
 * Puts the table into edit mode with nothing selected and empties both edit lists, so each edit
 * session starts fresh.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

import de.melledor.spo.hunting.core.extensions.setFieldValue

internal class StartEditModeAction(private val viewModel: DiaryGroupsViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.tableState.setFieldValue(DiaryTableState.EditNoSelection)
        viewModel.editedEntries.clear()
        viewModel.selectedEntryIds.clear()
    }
}
