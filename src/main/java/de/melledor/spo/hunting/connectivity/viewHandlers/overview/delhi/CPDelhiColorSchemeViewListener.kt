/*
 * Receives what the color scheme views forward: picked colors and selected color numbers.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.ColorSchemeNumberColor

interface CPDelhiColorSchemeViewListener {
    fun onColorPicked(color: Int)
    fun onColorNumberSelected(colorSchemeNumberColor: ColorSchemeNumberColor)
}
