/*
 * Declares two modes, Edit and Add; their ordinals follow that order.
 */
package de.melledor.spo.hunting.selteria.presentation.ui

enum class PoiMode {
    Edit,
    Add
}
