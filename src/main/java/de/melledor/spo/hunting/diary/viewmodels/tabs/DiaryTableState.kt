/*
 * Modes of the diary table: normal, or editing with or without a selection.
 */
package de.melledor.spo.hunting.diary.viewmodels.tabs

enum class DiaryTableState {
    Normal,
    EditSelection,
    EditNoSelection
}
