/*
 * Declares separate callbacks for applying and for resetting a color scheme.
 */
package de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi

interface CPDelhiColorSchemeHandler {
    fun onColorSchemeApplied()
    fun onColorSchemeReset()
}
