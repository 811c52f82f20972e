package de.melledor.spo.hunting.connectivity.models.singapur.api

data class SingapurProductSettingsApiModel(
    val brightness: Int,
    val contrast: Int,

    val hotTrackingSwitch: Boolean,
    val autoCalibrationSwitch: Boolean,

    val sceneMode: Int,

    val movementAlertSwitch: Boolean,
    val pipSwitch: Boolean,
    val compassSwitch: Boolean,
    val whiteHotSwitch: Boolean,
    val blackHotSwitch: Boolean,
    val redHotSwitch: Boolean,
    val rainbowSwitch: Boolean,
    val greenHueSwitch: Boolean,
    val redHueSwitch: Boolean,
    val darkHueSwitch: Boolean,
    val nightEyeSwitch: Boolean,
    val maxZoomLevel: Int,
    val zoom:Int,
    val ledSwitch: Boolean,

    val smartStandbySwitch: Boolean,
    val displayTimeSwitch: Boolean,
    val displayTimeFormat24hSwitch: Boolean,
    val autoOff: Int,
    val language: Int
)
