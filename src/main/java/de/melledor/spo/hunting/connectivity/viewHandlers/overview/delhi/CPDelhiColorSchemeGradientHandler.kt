/*
 * Implemented by ColorSchemeGradientView, which passes each selected color number on to its
 * listener.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.ColorSchemeNumberColor

interface CPDelhiColorSchemeGradientHandler {
    fun onColorNumberSelected(colorSchemeNumberColor: ColorSchemeNumberColor)
}
