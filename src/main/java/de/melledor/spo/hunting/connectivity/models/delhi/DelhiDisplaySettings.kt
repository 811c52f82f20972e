/*
 * Holds display brightness and contrast, defaulting to manual brightness at level 9 and contrast
 * at level 5.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

data class DelhiDisplaySettings(
    val isAutomatedBrightness: Boolean = false,
    val brightnessLevel: Int = 9,
    val contrastLevel: Int = 5,
)
