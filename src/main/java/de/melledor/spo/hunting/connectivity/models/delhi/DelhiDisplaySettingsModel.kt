/*
 * Pairs an id, defaulting to 0, with OSD element visibility settings, defaulting to a new default
 * instance.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

data class DelhiDisplaySettingsModel(
    val id: Int = 0,
    val osdElementsVisibility: DelhiOSDElementsVisibility = DelhiOSDElementsVisibility()
)
