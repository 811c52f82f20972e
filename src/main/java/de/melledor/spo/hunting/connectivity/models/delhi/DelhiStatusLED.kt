/*
 * A status LED setting, which defaults to manual mode at brightness 500.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

const val DEFAULT_MANUAL_DELHI_STATUS_LED_BRIGHTNESS = 500

data class DelhiStatusLED(
    val mode: DelhiStatusLEDMode = DelhiStatusLEDMode.MANUAL,
    val brightness: Int = DEFAULT_MANUAL_DELHI_STATUS_LED_BRIGHTNESS
)
