package de.melledor.spo.hunting.connectivity.models.delhi.api

/**
 * Every field has a default, so DelhiSettingsData() is a valid profile. PiP fields default to null
 * rather than off, and each construction builds new colour schemes. The device settings are var:
 * the BLE controller fills a profile in place as it reads it from the device.
 */
data class DelhiSettingsData(
    val name: String = "Profile 1",
    val profileOrder: Int = 0,
    val recordingMode: Int = 0,
    var isAutomatedBrightnessControllOn: Boolean = false,
    var brightness: Int = 0,
    var contrast: Int = 0,
    var nucCalibration: Int = 0,
    var sceneMode: Int = 0,
    val isMicrophoneRecordingOn: Boolean = false,
    var isTouchlessStandbyOn: Boolean = false,
    var touchlessStandbyDurationInSec: Int = 0,
    var statusLed: Int = 0,
    var statusLEDBrightness: Int = 0,
    var isGpsOn: Boolean = false,
    val isPiPOn: Boolean? = null,
    val pipZoom: Float? = null,
    var mainZoomStep: Float = 1.0f,
    var mainZoomBehaviour: Int = 0,
    var colorScheme: Int = 0,
    val customColorSchemes: List<CustomColorScheme> = getDefaultCustomColorSchemes()
)
