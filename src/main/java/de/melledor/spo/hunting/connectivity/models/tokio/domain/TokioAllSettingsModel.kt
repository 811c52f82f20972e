/*
 * Holds one complete set of device settings as a mutable data class, with each field defaulting to
 * a constant from the companion object. Enum-typed fields use the enums declared alongside it. The
 * active colour list is kept as a single unsigned byte.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

/**
 * Every property is a var with a default, so the empty constructor yields an all-defaults
 * instance, and single fields can be changed in place or through the generated copy.
 */
data class TokioAllSettingsModel(
    var autoCalibration: Boolean = DEFAULT_TOKIO_AUTO_CALIBRATION,
    var contrast: Int = DEFAULT_TOKIO_CONTRAST,
    var brightness: Int = DEFAULT_TOKIO_BRIGHTNESS,
    var sceneMode: TokioSceneMode = DEFAULT_TOKIO_SCENE_MODE,
    var timeFormat: TokioTimeFormat = DEFAULT_TOKIO_TIME_FORMAT,
    var colorMode: TokioColorMode = DEFAULT_TOKIO_COLOR_MODE,
    var activeColorModeList: UByte = DEFAULT_TOKIO_ACTIVE_COLOR_MODE_LIST.toUByte(),
    var language: TokioLanguage = DEFAULT_TOKIO_LANGUAGE,
    var smartStandbyMode: Boolean = DEFAULT_TOKIO_SMART_STANDBY,
    var autoOff: TokioAutoOff = DEFAULT_TOKIO_AUTO_OFF,
    var iconMode: TokioIconMode = DEFAULT_TOKIO_ICON_MODE,
    var iconOptimization: TokioIconOptimization = DEFAULT_TOKIO_ICON_OPTIMIZATION,
    var magnification: TokioMagnification = DEFAULT_TOKIO_MAGNIFICATION,
    var wifiSSID: String = "",
    var wifiPassword: String = ""
) {
    /**
     * Enum defaults are plain val because const val only allows primitives and String; the
     * Boolean, Int and Byte defaults are const and inlined where used.
     */
    companion object {
        const val DEFAULT_TOKIO_AUTO_CALIBRATION: Boolean = true
        const val DEFAULT_TOKIO_CONTRAST: Int = 5
        const val DEFAULT_TOKIO_BRIGHTNESS: Int = 5
        val DEFAULT_TOKIO_SCENE_MODE: TokioSceneMode = TokioSceneMode.UNIVERSAL
        val DEFAULT_TOKIO_TIME_FORMAT: TokioTimeFormat = TokioTimeFormat.HH_MM_SS
        val DEFAULT_TOKIO_COLOR_MODE: TokioColorMode = TokioColorMode.WHITE_HOT
        /**
         * Declared as a signed Byte of -1; the constructor converts it with toUByte to 255, so all
         * eight bits start set.
         */
        const val DEFAULT_TOKIO_ACTIVE_COLOR_MODE_LIST: Byte = -1
        val DEFAULT_TOKIO_LANGUAGE: TokioLanguage = TokioLanguage.ENGLISH
        const val DEFAULT_TOKIO_SMART_STANDBY: Boolean = false
        val DEFAULT_TOKIO_AUTO_OFF: TokioAutoOff = TokioAutoOff.OFF
        val DEFAULT_TOKIO_ICON_MODE: TokioIconMode = TokioIconMode.SHOW_ALL
        val DEFAULT_TOKIO_ICON_OPTIMIZATION: TokioIconOptimization = TokioIconOptimization.X3
        val DEFAULT_TOKIO_MAGNIFICATION: TokioMagnification = TokioMagnification.MAGNIFICATION1
        /**
         * One state default for each colour entry, and all of them are true.
         */
        const val DEFAULT_TOKIO_WHITE_HOT_STATE = true
        const val DEFAULT_TOKIO_BLACK_HOT_STATE = true
        const val DEFAULT_TOKIO_RED_HOT_STATE = true
        const val DEFAULT_TOKIO_RAINBOW_STATE = true
        const val DEFAULT_TOKIO_GREEN_HUE_STATE = true
        const val DEFAULT_TOKIO_RED_HUE_STATE = true
        const val DEFAULT_TOKIO_DARK_HUE_STATE = true
        const val DEFAULT_TOKIO_NIGHT_EYE_STATE = true
    }
}
