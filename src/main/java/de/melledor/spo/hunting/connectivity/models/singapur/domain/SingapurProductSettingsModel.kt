/*
 * Holds one complete set of device settings as mutable properties, each defaulting to a constant
 * in the companion object, so `SingapurProductSettingsModel()` yields the full default
 * configuration. Being a data class, it gets generated equals, hashCode, copy and toString over
 * all these properties.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

/**
 * Every property is a `var`, so callers can change settings in place or derive variants with
 * `copy`. No value is validated or clamped here: any Int is stored as given.
 */
data class SingapurProductSettingsModel (
    var brightness: Int = DEFAULT_BRIGHTNESS,
    var contrast: Int = DEFAULT_CONTRAST,
    var hotTrackingSwitch: Boolean = DEFAULT_HOT_TRACKING_SWITCH,
    var autoCalibrationSwitch: Boolean = DEFAULT_AUTO_CALIBRATION_SWITCH,
    var sceneMode: SingapurSceneMode = DEFAULT_SCENE_MODE,
    var movementAlertSwitch: Boolean = DEFAULT_MOVEMENT_ALERT_SWITCH,
    var pipSwitch: Boolean = DEFAULT_PIP_SWITCH,
    var compassSwitch: Boolean = DEFAULT_COMPASS_SWITCH,
    var whiteHotSwitch: Boolean = DEFAULT_WHITE_HOT_SWITCH,
    var blackHotSwitch: Boolean = DEFAULT_BLACK_HOT_SWITCH,
    var redHotSwitch: Boolean = DEFAULT_RED_HOT_SWITCH,
    var rainbowSwitch: Boolean = DEFAULT_RAINBOW_SWITCH,
    var greenHueSwitch: Boolean = DEFAULT_GREEN_HUE_SWITCH,
    var redHueSwitch: Boolean = DEFAULT_RED_HUE_SWITCH,
    var darkHueSwitch: Boolean = DEFAULT_DARK_HUE_SWITCH,
    var nightEyeSwitch: Boolean = DEFAULT_NIGHT_EYE_SWITCH,
    var maxZoomLevel: SingapurMaxZoomLevel = DEFAULT_MAX_ZOOM_LEVEL,
    var zoom: Int = DEFAULT_ZOOM,
    var ledSwitch: Boolean = DEFAULT_LED_SWITCH,
    var smartStandbySwitch: Boolean = DEFAULT_SMART_STANDBY_SWITCH,
    var displayTimeSwitch: Boolean = DEFAULT_DISPLAY_TIME_SWITCH,
    var displayTimeFormat24hSwitch: SingapurTimeFormat = DEFAULT_DISPLAY_TIME_FORMAT_24H_SWITCH,
    var autoOff: SingapurAutoOff = DEFAULT_AUTO_OFF,
    var language: SingapurLanguage = DEFAULT_LANGUAGE,
){
    /**
     * Defaults for primitive types are `const val`, but the enum defaults must be plain `val`,
     * because Kotlin allows `const` only for primitives and String.
     */
    companion object {
        /**
         * Brightness and contrast share the same starting value of 5.
         */
        const val DEFAULT_BRIGHTNESS = 5
        const val DEFAULT_CONTRAST = 5
        const val DEFAULT_HOT_TRACKING_SWITCH = false
        const val DEFAULT_AUTO_CALIBRATION_SWITCH = true
        val DEFAULT_SCENE_MODE = SingapurSceneMode.UNIVERSAL
        const val DEFAULT_MOVEMENT_ALERT_SWITCH = false
        const val DEFAULT_PIP_SWITCH = false
        const val DEFAULT_COMPASS_SWITCH = false
        /**
         * All eight palette and hue switches, from white hot through night eye, default to true,
         * so every one starts enabled.
         */
        const val DEFAULT_WHITE_HOT_SWITCH = true
        const val DEFAULT_BLACK_HOT_SWITCH = true
        const val DEFAULT_RED_HOT_SWITCH = true
        const val DEFAULT_RAINBOW_SWITCH = true
        const val DEFAULT_GREEN_HUE_SWITCH = true
        const val DEFAULT_RED_HUE_SWITCH = true
        const val DEFAULT_DARK_HUE_SWITCH = true
        const val DEFAULT_NIGHT_EYE_SWITCH = true
        val DEFAULT_MAX_ZOOM_LEVEL = SingapurMaxZoomLevel.MAXZOOMLEVEL05
        /**
         * The zoom default is stored separately from the maximum zoom level, and nothing in this
         * class keeps `zoom` within `maxZoomLevel`.
         */
        const val DEFAULT_ZOOM = 1
        const val DEFAULT_LED_SWITCH = true
        const val DEFAULT_SMART_STANDBY_SWITCH = false
        const val DEFAULT_DISPLAY_TIME_SWITCH = true
        /**
         * The default for this property is a SingapurTimeFormat value, not a Boolean.
         */
        val DEFAULT_DISPLAY_TIME_FORMAT_24H_SWITCH = SingapurTimeFormat.HH_MM_SS
        /**
         * Auto-off starts at its OFF value.
         */
        val DEFAULT_AUTO_OFF = SingapurAutoOff.OFF
        val DEFAULT_LANGUAGE = SingapurLanguage.ENGLISH
    }

}
