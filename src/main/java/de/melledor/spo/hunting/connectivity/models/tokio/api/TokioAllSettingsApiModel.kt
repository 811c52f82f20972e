package de.melledor.spo.hunting.connectivity.models.tokio.api

data class TokioAllSettingsApiModel(
    val autoCalibration: Boolean,
    val contrast: Int,
    val brightness: Int,
    val sceneMode: Int,
    val timeFormat: Int,
    val colorMode: Int,
    val activeColorModeList: UByte,
    val language: Int,
    val smartStandbyMode: Boolean,
    val autoOff: Int,
    val iconMode: Int,
    val iconOptimization: Int,
    val magnification: Int,
    val wifiSSID: String,
    val wifiPassword: String
)
