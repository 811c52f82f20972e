package de.melledor.spo.hunting.connectivity.models.delhi.api

/**
 * Every field has a default, so DelhiSettingsData() is a valid profile. PiP fields default to null
 * rather than off, and each construction builds new colour schemes.
 */
data class DelhiSettingsData(
    val name: String = "Profile 1",
    val profileOrder: Int = 0,
    val recordingMode: Int = 0,
    val isAutomatedBrightnessControllOn: Boolean = false,
    val brightness: Int = 0,
    val contrast: Int = 0,
    val nucCalibration: Int = 0,
    val sceneMode: Int = 0,
    val isMicrophoneRecordingOn: Boolean = false,
    val isTouchlessStandbyOn: Boolean = false,
    val touchlessStandbyDurationInSec: Int = 0,
    val statusLed: Int = 0,
    val statusLEDBrightness: Int = 0,
    val isGpsOn: Boolean = false,
    val isPiPOn: Boolean? = null,
    val pipZoom: Float? = null,
    val mainZoomStep: Float = 1.0f,
    val mainZoomBehaviour: Int = 0,
    val colorScheme: Int = 0,
    val customColorSchemes: List<CustomColorScheme> = getDefaultCustomColorSchemes()
)
