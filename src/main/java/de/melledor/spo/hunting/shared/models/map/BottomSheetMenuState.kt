/*
 * Whether the map's bottom sheet menu is shown or hidden.
 */
package de.melledor.spo.hunting.shared.models.map

enum class BottomSheetMenuState {
    Shown,
    Hidden
}
