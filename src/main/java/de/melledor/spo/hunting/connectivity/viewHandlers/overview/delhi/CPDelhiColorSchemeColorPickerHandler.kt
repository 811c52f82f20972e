/*
 * Implemented by ColorSchemeCircleButtonView, which forwards each picked color to its listener.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

interface CPDelhiColorSchemeColorPickerHandler {
    fun onColorPicked(color: Int)
}
