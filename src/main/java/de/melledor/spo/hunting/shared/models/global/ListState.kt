/*
 * List modes: normal, or editing with or without a selection.
 */
package de.melledor.spo.hunting.shared.models.global

enum class ListState {
    Normal,
    EditSelection,
    EditNoSelection
}
