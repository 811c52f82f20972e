/*
 * Gathers the general, product and display settings models plus a list of profile settings, and
 * exposes each single setting as a flat read-write property. Getters read straight through to a
 * field of a nested model. Setters build a changed copy with copy() and reassign the outer var,
 * going through private accessors when the field sits one level deeper. The nested models are thus
 * treated as immutable values, so a caller holding a model reference from before a set still sees
 * the old values. Zoom step and behaviour are mapped to enums here, and brightness and contrast
 * are shifted by one.
 */
package de.melledor.spo.hunting.connectivity.models.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import de.melledor.spo.hunting.data.models.connectivity.delhi.DelhiDataModel
import org.joda.time.DateTime

/**
 * Delhi settings sync data class. Contains different Delhi models containing the settings.
 */

data class DelhiSyncData(
    var delhiGeneralSettingsModel: DelhiGeneralSettingsModel = DelhiGeneralSettingsModel(),
    var delhiProductSettingsModel: DelhiProductSettingsModel = DelhiProductSettingsModel(),
    var delhiDisplaySettingsModel: DelhiDisplaySettingsModel = DelhiDisplaySettingsModel(),
    val delhiProfileSettingsModel: ArrayList<DelhiSettingsData> = ArrayList()
) {
    // The device-side view the BLE controller reads and writes one value at a time. Settings are
    // kept in the models above (levels there count from 1, on the device from 0); the rest is
    // device state that only the sync carries.
    var ssid: String = ""
    /**
     * These body properties are not constructor parameters, so equals, hashCode and toString
     * ignore them, and copy() of the sync data resets them to their initial values.
     */
    var batteryLevel: Int = 0
    var accessPointEnabled: Boolean = false
    /**
     * Stays null until credentials are assigned, so readers must handle the missing case.
     */
    var wlanCredentials: WlanCredentials? = null
    var diagnosticData: DelhiDataModel = DelhiDataModel()
    var selectedProfileIndex: Int = 0

    /**
     * The setter replaces delhiProductSettingsModel as a whole. The same pattern holds for date
     * format, time format and language below.
     */
    var dateTime: DateTime
        get() = delhiProductSettingsModel.selectedDate
        set(value) { delhiProductSettingsModel = delhiProductSettingsModel.copy(selectedDate = value) }
    var dateFormat: DelhiDateFormat
        get() = delhiProductSettingsModel.dateFormat
        set(value) { delhiProductSettingsModel = delhiProductSettingsModel.copy(dateFormat = value) }
    var timeFormat: DelhiTimeFormat
        get() = delhiProductSettingsModel.timeFormat
        set(value) { delhiProductSettingsModel = delhiProductSettingsModel.copy(timeFormat = value) }
    var language: DelhiLanguage
        get() = delhiProductSettingsModel.language
        set(value) { delhiProductSettingsModel = delhiProductSettingsModel.copy(language = value) }
    /**
     * The OSD visibility is the only flat property backed by the display settings model.
     */
    var osdElementsVisibility: DelhiOSDElementsVisibility
        get() = delhiDisplaySettingsModel.osdElementsVisibility
        set(value) { delhiDisplaySettingsModel = delhiDisplaySettingsModel.copy(osdElementsVisibility = value) }

    /**
     * From here on every setter replaces delhiGeneralSettingsModel with a copy.
     */
    var colorScheme: DelhiColorSchemeMode
        get() = delhiGeneralSettingsModel.delhiColorScheme
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(delhiColorScheme = value) }
    var calibrationMode: DelhiCalibrationMode
        get() = delhiGeneralSettingsModel.nucCalibration
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(nucCalibration = value) }
    var sceneMode: DelhiSceneMode
        get() = delhiGeneralSettingsModel.sceneMode
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(sceneMode = value) }
    var microphoneStatus: Boolean
        get() = delhiGeneralSettingsModel.isMicrophoneEnabled
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(isMicrophoneEnabled = value) }
    var gpsEnabled: Boolean
        get() = delhiGeneralSettingsModel.isGPSEnabled
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(isGPSEnabled = value) }
    var colorPalettes: List<CustomColorScheme>
        get() = delhiGeneralSettingsModel.customColorSchemes
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(customColorSchemes = value) }
    var zoomSettings: DelhiZoomSettings
        get() = delhiGeneralSettingsModel.zoomSettings
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(zoomSettings = value) }
    /**
     * The step is stored as a DelhiZoomMode, so only 0.1f, 0.5f and 1.0f survive a round trip. For
     * example, setting 0.3f stores FAST and reads back as 1.0f. The write goes through
     * zoomSettings, which in turn replaces the general model.
     */
    var zoomStep: Float
        get() = zoomSettings.zoomMode.step
        set(value) { zoomSettings = zoomSettings.copy(zoomMode = DelhiZoomMode.getInstance(value)) }
    /**
     * Ids are resolved through DelhiZoomBehaviour, so an unknown id such as 5 is stored as
     * STANDARD and reads back as 0.
     */
    var zoomBehaviour: Int
        get() = zoomSettings.zoomBehaviour.id
        set(value) { zoomSettings = zoomSettings.copy(zoomBehaviour = DelhiZoomBehaviour.getInstance(value)) }
    /**
     * This reads the nested LED model directly but writes through the private statusLedModel,
     * which copies the LED model and then the general model.
     */
    var statusLED: DelhiStatusLEDMode
        get() = delhiGeneralSettingsModel.delhiStatusLED.mode
        set(value) { statusLedModel = statusLedModel.copy(mode = value) }
    var brightnessLevelStatusLED: Int
        get() = delhiGeneralSettingsModel.delhiStatusLED.brightness
        set(value) { statusLedModel = statusLedModel.copy(brightness = value) }
    var touchlessStandbyActivity: Boolean
        get() = delhiGeneralSettingsModel.touchlessStandbyState.isActive
        set(value) { standbyState = standbyState.copy(isActive = value) }
    /**
     * A single value goes into both time and spinnerTime, so after a set the two always match.
     */
    var touchlessStandbySeconds: Int
        get() = delhiGeneralSettingsModel.touchlessStandbyState.time
        set(value) { standbyState = standbyState.copy(time = value, spinnerTime = value) }
    var automaticBrightness: Boolean
        get() = delhiGeneralSettingsModel.displaySettings.isAutomatedBrightness
        set(value) { displaySettings = displaySettings.copy(isAutomatedBrightness = value) }
    /**
     * For example, setting 4 stores 5 in displaySettings, and a stored 1 reads back as 0.
     */
    var brightnessLevel: Int
        get() = delhiGeneralSettingsModel.displaySettings.brightnessLevel - 1
        set(value) { displaySettings = displaySettings.copy(brightnessLevel = value + 1) }
    /**
     * This uses the same shift as brightnessLevel, so a stored contrastLevel of 3 reads as 2.
     */
    var contrastLevel: Int
        get() = delhiGeneralSettingsModel.displaySettings.contrastLevel - 1
        set(value) { displaySettings = displaySettings.copy(contrastLevel = value + 1) }

    /**
     * These private accessors let the public setters change one nested field with a two-step copy:
     * first the inner model, then the general model that holds it.
     */
    private var statusLedModel: DelhiStatusLED
        get() = delhiGeneralSettingsModel.delhiStatusLED
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(delhiStatusLED = value) }
    private var standbyState: DelhiTouchlessStandbyState
        get() = delhiGeneralSettingsModel.touchlessStandbyState
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(touchlessStandbyState = value) }
    private var displaySettings: DelhiDisplaySettings
        get() = delhiGeneralSettingsModel.displaySettings
        set(value) { delhiGeneralSettingsModel = delhiGeneralSettingsModel.copy(displaySettings = value) }
}
