/*
 * Holds the state of a settings screen for a connected device and changes each setting either
 * locally or through the device's request interfaces. Every value the screen shows lives in an
 * observable field, and settingsModel keeps the same values in domain form. When offline is true,
 * an update method changes settingsModel and copies the value to its field at once. Otherwise the
 * method hands a request to performRequest, and only the value the device answers with is written
 * back, on the main thread. settingsCommand runs loadSettings, which fetches the whole settings
 * object and refreshes every field, while the pending flags and requestPending track requests that
 * are still running.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.productSettings

import android.annotation.SuppressLint

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.models.singapur.api.toDomain
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurAutoOff
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurLanguage
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurMaxZoomLevel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductSettingsModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSceneMode
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurTimeFormat
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurRootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.tcp.responseModels.TCPResponseModel
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Suppresses, for the whole class, the Android lint check that warns when the return value of a
 * call marked as must-check is ignored.
 */
@SuppressLint("CheckResult")
class CPSingapurProductSettingsViewModel(
    root: CPOverviewSingapurRootViewModel,
    private val cpService: IConnectedProductService,
    private val settingsService: ITCPRequestInterface,
    private val udpService: IUDPRequestInterface,
    private val analyticsProvider: IAnalyticsProvider,
) : BaseViewModel() {

    val reservedFlagFirst: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagSecond: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagThird: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagFourth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagFifth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagSixth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagSeventh: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagEighth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagNinth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagTenth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagEleventh: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagTwelfth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagThirteenth: ObservableBoolean = ObservableBoolean(false)
    val reservedFlagFourteenth: ObservableBoolean = ObservableBoolean(false)

    /**
     * Set to true only by loadSettings's failure handler, never by the update methods; nothing in
     * this class sets it back to false.
     */
    val settingsLoadFailed: ObservableBoolean = ObservableBoolean(false)

    /**
     * Each ...Pending flag is true while no request for its setting is running and starts true, so
     * its control can be used before any request. loadSettings passes no active flags, so the full
     * download leaves all of them as they are.
     */
    val dateTimePending: ObservableBoolean = ObservableBoolean(true)

    /**
     * There is one flag per setting, and each update method passes its flag as the only active
     * flag; for example, updateBrightness passes brightnessPending and updateSmartStandby passes
     * standbyPending.
     */
    val timeFormatPending: ObservableBoolean = ObservableBoolean(true)
    val displayTimePending: ObservableBoolean = ObservableBoolean(true)
    val languagePending: ObservableBoolean = ObservableBoolean(true)
    val brightnessPending: ObservableBoolean = ObservableBoolean(true)
    val contrastPending: ObservableBoolean = ObservableBoolean(true)
    val hotTrackingPending: ObservableBoolean = ObservableBoolean(true)
    val autoCalibrationPending: ObservableBoolean = ObservableBoolean(true)
    val sceneModePending: ObservableBoolean = ObservableBoolean(true)
    val movementAlertPending: ObservableBoolean = ObservableBoolean(true)
    val pipPending: ObservableBoolean = ObservableBoolean(true)
    val compassPending: ObservableBoolean = ObservableBoolean(true)
    val whiteHotPending: ObservableBoolean = ObservableBoolean(true)
    val blackHotPending: ObservableBoolean = ObservableBoolean(true)
    val redHotPending: ObservableBoolean = ObservableBoolean(true)
    val rainbowPending: ObservableBoolean = ObservableBoolean(true)
    val greenHuePending: ObservableBoolean = ObservableBoolean(true)
    val redHuePending: ObservableBoolean = ObservableBoolean(true)
    val darkHuePending: ObservableBoolean = ObservableBoolean(true)
    val nightEyePending: ObservableBoolean = ObservableBoolean(true)
    val maxZoomPending: ObservableBoolean = ObservableBoolean(true)
    val ledPending: ObservableBoolean = ObservableBoolean(true)
    val standbyPending: ObservableBoolean = ObservableBoolean(true)
    val autoOffPending: ObservableBoolean = ObservableBoolean(true)

    /**
     * The ...Enabled fields mirror the Boolean switches of settingsModel. Their start values show
     * only until loadSettings or an update method overwrites them from settingsModel.
     */
    val displayTimeEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val hotTrackingEnabled: ObservableBoolean =
        ObservableBoolean(false)
    val autoCalibrationEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val movementAlertEnabled: ObservableBoolean =
        ObservableBoolean(false)
    val pipEnabled: ObservableBoolean =
        ObservableBoolean(false)
    val compassEnabled: ObservableBoolean =
        ObservableBoolean(false)
    val whiteHotEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val blackHotEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val redHotEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val rainbowEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val greenHueEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val redHueEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val darkHueEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val nightEyeEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val ledEnabled: ObservableBoolean =
        ObservableBoolean(true)
    val smartStandbyEnabled: ObservableBoolean =
        ObservableBoolean(false)

    /**
     * Holds a resource id, not text: the formatTitleRes of the current time format, taken first
     * from the model's default.
     */
    val displayTimeFormatTitleRes: ObservableInt = ObservableInt(
        SingapurProductSettingsModel.DEFAULT_DISPLAY_TIME_FORMAT_24H_SWITCH.formatTitleRes
    )
    /**
     * Holds the raw id of the current scene mode; updateSceneMode compares against it to skip
     * sending a value that is already shown.
     */
    val sceneModeId: ObservableInt = ObservableInt(SingapurProductSettingsModel.DEFAULT_SCENE_MODE.id)
    val languageNameRes: ObservableInt = ObservableInt(
        SingapurProductSettingsModel.DEFAULT_LANGUAGE.nameRes
    )
    /**
     * Brightness and contrast are kept as plain numbers, and both start at 5 until loadSettings or
     * an update replaces them.
     */
    val brightnessValue: ObservableInt =
        ObservableInt(5)
    val contrastValue: ObservableInt = ObservableInt(5)
    val maxZoomNameRes: ObservableInt = ObservableInt(
        SingapurProductSettingsModel.DEFAULT_MAX_ZOOM_LEVEL.nameRes
    )
    val autoOffNameRes: ObservableInt = ObservableInt(SingapurProductSettingsModel.DEFAULT_AUTO_OFF.nameRes)
    /**
     * Date and time exist here only as the shown strings, and this class never stores them in
     * settingsModel. updateDateTime falls back to these texts when one of its arguments is null.
     */
    val dateText: ObservableField<String> = ObservableField("2022-01-01")
    val timeText: ObservableField<String> = ObservableField("00:00")

    /**
     * Set to true when an update request fails and no failure handler was given. Only loadSettings
     * supplies a handler, so every update method reports its errors here. Nothing in this class
     * sets it back to false.
     */
    val requestFailed: ObservableBoolean = ObservableBoolean(false)

    /**
     * One flag is shared by all requests. It becomes true on each subscribe, and the doFinally of
     * whichever request terminates or is disposed sets it to false, even if another request is
     * still running.
     */
    val requestPending: ObservableBoolean = ObservableBoolean(false)
    /**
     * Set to true whenever auto calibration ends up switched off, on both the offline and the
     * online path; no code in this class sets it back to false.
     */
    val autoCalibrationDisabled: ObservableBoolean = ObservableBoolean(false)

    /**
     * Read once, at construction, from the root view model. When it is true, the update methods
     * send no request and track no analytics event; loadSettings does not check it.
     */
    val offline = root.isDemoModel()

    /**
     * loadSettings replaces this model as a whole, and the update methods change it one field at a
     * time. The online toggles read it to compute the value to send, so it must reflect the device
     * before a toggle is sent.
     */
    var settingsModel: SingapurProductSettingsModel = SingapurProductSettingsModel()

    // Rx based command which downloads and parses the product settings.
    val settingsCommand: RxCommand<Unit, Unit> =
        RxCommand<Unit, Unit> { loadSettings(this) }.disposeWith(disposeBag)



    /**
     * Toggles auto calibration. Online, the negated value is sent, and settingsModel changes only
     * when the device answers. For example, with the switch on, false is sent; if the device
     * answers false, the field shows off and autoCalibrationDisabled turns true. The analytics
     * event is tracked right after the request starts, whether the request later succeeds or
     * fails.
     */
    fun updateAutoCalibration() {
        if (offline) {
            settingsModel.autoCalibrationSwitch = !settingsModel.autoCalibrationSwitch
            autoCalibrationEnabled.set(settingsModel.autoCalibrationSwitch)
            if (!settingsModel.autoCalibrationSwitch) {
                autoCalibrationDisabled.set(true)
            }
        } else {
            val newValue = !settingsModel.autoCalibrationSwitch
            // Until the response arrives, settingsModel still holds the old value, so a second
            // call before then computes and sends the same new value again.
            performRequest(
                requestSource = this,
                request =
                settingsService.updateAutoCalibrationSwitch(newValue),
                activeFlags = listOf(autoCalibrationPending),
                function = {
                    settingsModel.autoCalibrationSwitch = it as Boolean
                    autoCalibrationEnabled.set(settingsModel.autoCalibrationSwitch)
                    if (!settingsModel.autoCalibrationSwitch) {
                        autoCalibrationDisabled.set(true)
                    }
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Sets the auto-off choice by passing value to SingapurAutoOff.getInstance. Online, the int
     * that the device returns is converted the same way, and the field then shows that instance's
     * nameRes.
     */
    fun updateAutoOffTimer(value: Int) {
        if (offline) {
            settingsModel.autoOff = SingapurAutoOff.getInstance(value)
            autoOffNameRes.set(settingsModel.autoOff.nameRes)
        } else {
            performRequest(
                requestSource = this,
                request =
                settingsService.updateAutoOff(value),
                activeFlags = listOf(autoOffPending),
                function = {
                    settingsModel.autoOff = SingapurAutoOff.getInstance(it as Int)
                    autoOffNameRes.set(settingsModel.autoOff.nameRes)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Unlike the switches, brightness is sent as given and is not derived from settingsModel. For
     * example, updateBrightness(7) sends 7, and if the device answers 7, both
     * settingsModel.brightness and brightnessValue become 7. On failure both keep their old value
     * and requestFailed turns true.
     */
    fun updateBrightness(value: Int) {
        if (offline) {
            settingsModel.brightness = value
            brightnessValue.set(settingsModel.brightness)
        } else {
            performRequest(
                requestSource = this,
                request =
                settingsService.updateBrightness(value),
                activeFlags = listOf(brightnessPending),
                function = {
                    settingsModel.brightness = it as Int
                    brightnessValue.set(settingsModel.brightness)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the black hot color scheme. Offline, it flips at once; online, it sends the negation
     * of the model value and applies the Boolean the device returns.
     */
    fun updateColorSchemeBlackHot() {
        if (offline) {
            settingsModel.blackHotSwitch = !settingsModel.blackHotSwitch
            blackHotEnabled.set(settingsModel.blackHotSwitch)
        } else {
            val newValue = !settingsModel.blackHotSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateBlackHotSwitch(newValue),
                activeFlags = listOf(blackHotPending),
                function = {
                    settingsModel.blackHotSwitch = it as Boolean
                    blackHotEnabled.set(settingsModel.blackHotSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the dark hue scheme in the same way; only darkHuePending is cleared while its
     * request runs, so other controls stay usable.
     */
    fun updateColorSchemeDarkHue() {
        if (offline) {
            settingsModel.darkHueSwitch = !settingsModel.darkHueSwitch
            darkHueEnabled.set(settingsModel.darkHueSwitch)
        } else {
            val newValue = !settingsModel.darkHueSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateDarkHueSwitch(newValue),
                activeFlags = listOf(darkHuePending),
                function = {
                    settingsModel.darkHueSwitch = it as Boolean
                    darkHueEnabled.set(settingsModel.darkHueSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the green hue scheme. The shown state changes only after a successful answer, so a
     * failed request leaves greenHueEnabled as it was.
     */
    fun updateColorSchemeGreenHue() {
        if (offline) {
            settingsModel.greenHueSwitch = !settingsModel.greenHueSwitch
            greenHueEnabled.set(settingsModel.greenHueSwitch)
        } else {
            val newValue = !settingsModel.greenHueSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateGreenHueSwitch(newValue),
                activeFlags = listOf(greenHuePending),
                function = {
                    settingsModel.greenHueSwitch = it as Boolean
                    greenHueEnabled.set(settingsModel.greenHueSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the night eye scheme; the online path sends !settingsModel.nightEyeSwitch, not the
     * value of the bound field.
     */
    fun updateColorSchemeNightEye() {
        if (offline) {
            settingsModel.nightEyeSwitch = !settingsModel.nightEyeSwitch
            nightEyeEnabled.set(settingsModel.nightEyeSwitch)
        } else {
            val newValue = !settingsModel.nightEyeSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateNightEyeSwitch(newValue),
                activeFlags = listOf(nightEyePending),
                function = {
                    settingsModel.nightEyeSwitch = it as Boolean
                    nightEyeEnabled.set(settingsModel.nightEyeSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the rainbow scheme with the same offline/online split; rainbowPending is false only
     * while this request runs.
     */
    fun updateColorSchemeRainbow() {
        if (offline) {
            settingsModel.rainbowSwitch = !settingsModel.rainbowSwitch
            rainbowEnabled.set(settingsModel.rainbowSwitch)
        } else {
            val newValue = !settingsModel.rainbowSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateRainbowSwitch(newValue),
                activeFlags = listOf(rainbowPending),
                function = {
                    settingsModel.rainbowSwitch = it as Boolean
                    rainbowEnabled.set(settingsModel.rainbowSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the red hot scheme. On success, the returned Boolean, not the sent one, becomes the
     * new model and field value.
     */
    fun updateColorSchemeRedHot() {
        if (offline) {
            settingsModel.redHotSwitch = !settingsModel.redHotSwitch
            redHotEnabled.set(settingsModel.redHotSwitch)
        } else {
            val newValue = !settingsModel.redHotSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateRedHotSwitch(newValue),
                activeFlags = listOf(redHotPending),
                function = {
                    settingsModel.redHotSwitch = it as Boolean
                    redHotEnabled.set(settingsModel.redHotSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the red hue scheme; a failure sets the shared requestFailed flag because no failure
     * handler is passed.
     */
    fun updateColorSchemeRedHue() {
        if (offline) {
            settingsModel.redHueSwitch = !settingsModel.redHueSwitch
            redHueEnabled.set(settingsModel.redHueSwitch)
        } else {
            val newValue = !settingsModel.redHueSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateRedHueSwitch(newValue),
                activeFlags = listOf(redHuePending),
                function = {
                    settingsModel.redHueSwitch = it as Boolean
                    redHueEnabled.set(settingsModel.redHueSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the white hot scheme; the analytics event is tracked once per call in online mode,
     * independent of the answer.
     */
    fun updateColorSchemeWhiteHot() {
        if (offline) {
            settingsModel.whiteHotSwitch = !settingsModel.whiteHotSwitch
            whiteHotEnabled.set(settingsModel.whiteHotSwitch)
        } else {
            val newValue = !settingsModel.whiteHotSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateWhiteHotSwitch(newValue),
                activeFlags = listOf(whiteHotPending),
                function = {
                    settingsModel.whiteHotSwitch = it as Boolean
                    whiteHotEnabled.set(settingsModel.whiteHotSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the compass switch; offline, the flip happens at once and no analytics event is
     * tracked.
     */
    fun updateCompass() {
        if (offline) {
            settingsModel.compassSwitch = !settingsModel.compassSwitch
            compassEnabled.set(settingsModel.compassSwitch)
        } else {
            val newValue = !settingsModel.compassSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateCompassSwitch(newValue),
                activeFlags = listOf(compassPending),
                function = {
                    settingsModel.compassSwitch = it as Boolean
                    compassEnabled.set(settingsModel.compassSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Sets contrast the same way updateBrightness sets brightness: the given value is sent, and
     * the device's returned int is stored in both settingsModel.contrast and contrastValue.
     */
    fun updateContrast(value: Int) {
        if (offline) {
            settingsModel.contrast = value
            contrastValue.set(settingsModel.contrast)
        } else {
            performRequest(
                requestSource = this,
                request =
                settingsService.updateContrast(value),
                activeFlags = listOf(contrastPending),
                function = {
                    settingsModel.contrast = it as Int
                    contrastValue.set(settingsModel.contrast)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Either argument may be null to keep the currently shown part. For example, with date null
     * and time "12:30", the current dateText is reused, and the command is that text, a space and
     * 12:30. If a shown text is also null, an empty string is used, so the command can start or
     * end with the space.
     */
    fun updateDateTime(date: String?, time: String?) {
        val updatedDate: String = date ?: dateText.getFieldValue() ?: ""
        val updatedTime: String = time ?: timeText.getFieldValue() ?: ""

        if (offline) {
            dateText.set(updatedDate)
            timeText.set(updatedTime)
        } else {
            // Date and time go to the device as one string joined by a single space, through
            // cpService rather than the settings request interface.
            val command = "$updatedDate $updatedTime"
            // The success handler ignores the response and writes the strings it sent, so the
            // texts change only after the device has accepted the command.
            performRequest(
                requestSource = this,
                request =
                cpService.setSingapurDate(command),
                activeFlags = listOf(dateTimePending),
                function = {
                    dateText.set(updatedDate)
                    timeText.set(updatedTime)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles whether the time shows on the home screen; online, only the Boolean returned by the
     * device is stored.
     */
    fun updateDisplayTimeOnHomescreen() {
        if (offline) {
            settingsModel.displayTimeSwitch = !settingsModel.displayTimeSwitch
            displayTimeEnabled.set(settingsModel.displayTimeSwitch)
        } else {
            val newValue = !settingsModel.displayTimeSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateDisplayTimeSwitch(newValue),
                activeFlags = listOf(displayTimePending),
                function = {
                    settingsModel.displayTimeSwitch = it as Boolean
                    displayTimeEnabled.set(settingsModel.displayTimeSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles hot tracking; both hotTrackingEnabled and settingsModel keep their old value until a
     * successful answer.
     */
    fun updateHotTracking() {
        if (offline) {
            settingsModel.hotTrackingSwitch = !settingsModel.hotTrackingSwitch
            hotTrackingEnabled.set(settingsModel.hotTrackingSwitch)
        } else {
            val newValue = !settingsModel.hotTrackingSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateHotTrackingSwitch(newValue),
                activeFlags = listOf(hotTrackingPending),
                function = {
                    settingsModel.hotTrackingSwitch = it as Boolean
                    hotTrackingEnabled.set(settingsModel.hotTrackingSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Sets the language from value through SingapurLanguage.getInstance. The field holds the
     * language's nameRes resource id, not its name.
     */
    fun updateLanguage(value: Int) {
        if (offline) {
            settingsModel.language = SingapurLanguage.getInstance(value)
            languageNameRes.set(settingsModel.language.nameRes)
        } else {
            performRequest(
                requestSource = this,
                request =
                settingsService.updateLanguage(value),
                activeFlags = listOf(languagePending),
                function = {
                    settingsModel.language = SingapurLanguage.getInstance(it as Int)
                    languageNameRes.set(settingsModel.language.nameRes)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the LED switch with the same pattern as the other Boolean settings, clearing only
     * ledPending while its request runs.
     */
    fun updateLed() {
        if (offline) {
            settingsModel.ledSwitch = !settingsModel.ledSwitch
            ledEnabled.set(settingsModel.ledSwitch)
        } else {
            val newValue = !settingsModel.ledSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateLedSwitch(newValue),
                activeFlags = listOf(ledPending),
                function = {
                    settingsModel.ledSwitch = it as Boolean
                    ledEnabled.set(settingsModel.ledSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Sets the maximum zoom through SingapurMaxZoomLevel.getInstance; online, the level is rebuilt
     * from the int the device returns, and maxZoomNameRes shows its nameRes.
     */
    fun updateMaxZoom(value: Int) {
        if (offline) {
            settingsModel.maxZoomLevel = SingapurMaxZoomLevel.getInstance(value)
            maxZoomNameRes.set(settingsModel.maxZoomLevel.nameRes)
        } else {
            performRequest(
                requestSource = this,
                request =
                settingsService.updateMaxZoomLevel(value),
                activeFlags = listOf(maxZoomPending),
                function = {
                    settingsModel.maxZoomLevel = SingapurMaxZoomLevel.getInstance(it as Int)
                    maxZoomNameRes.set(settingsModel.maxZoomLevel.nameRes)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles the movement alert; a second call before the first answer arrives sends the same
     * value again, because the model is still unchanged.
     */
    fun updateMovementAlert() {
        if (offline) {
            settingsModel.movementAlertSwitch = !settingsModel.movementAlertSwitch
            movementAlertEnabled.set(settingsModel.movementAlertSwitch)
        } else {
            val newValue = !settingsModel.movementAlertSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateMovementAlertSwitch(newValue),
                activeFlags = listOf(movementAlertPending),
                function = {
                    settingsModel.movementAlertSwitch = it as Boolean
                    movementAlertEnabled.set(settingsModel.movementAlertSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles picture in picture, stored as pipSwitch; failure sets requestFailed and leaves
     * pipEnabled unchanged.
     */
    fun updatePip() {
        if (offline) {
            settingsModel.pipSwitch = !settingsModel.pipSwitch
            pipEnabled.set(settingsModel.pipSwitch)
        } else {
            val newValue = !settingsModel.pipSwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updatePipSwitch(newValue),
                activeFlags = listOf(pipPending),
                function = {
                    settingsModel.pipSwitch = it as Boolean
                    pipEnabled.set(settingsModel.pipSwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Offline, the mode is always set. Online, a request is sent only if value differs from the
     * shown sceneModeId; for example, if the field holds 2, updateSceneMode(2) sends nothing.
     */
    fun updateSceneMode(value: Int) {
        if (offline) {
            settingsModel.sceneMode = SingapurSceneMode.getInstance(value)
            sceneModeId.set(settingsModel.sceneMode.id)
        } else {
            if (sceneModeId.getIntValue() != value) {
                performRequest(
                    requestSource = this,
                    request =
                    settingsService.updateSceneMode(value),
                    activeFlags = listOf(sceneModePending),
                    function = {
                        settingsModel.sceneMode = SingapurSceneMode.getInstance(it as Int)
                        sceneModeId.set(settingsModel.sceneMode.id)
                    }
                )
            }
            // The analytics event is tracked even when the request above was skipped because the
            // value was unchanged.
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Toggles smart standby; it calls updateStandbySwitch and uses standbyPending, whose names
     * differ from the field's.
     */
    fun updateSmartStandby() {
        if (offline) {
            settingsModel.smartStandbySwitch = !settingsModel.smartStandbySwitch
            smartStandbyEnabled.set(settingsModel.smartStandbySwitch)
        } else {
            val newValue = !settingsModel.smartStandbySwitch
            performRequest(
                requestSource = this,
                request =
                settingsService.updateStandbySwitch(newValue),
                activeFlags = listOf(standbyPending),
                function = {
                    settingsModel.smartStandbySwitch = it as Boolean
                    smartStandbyEnabled.set(settingsModel.smartStandbySwitch)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * Sets the time format rather than toggling it: enabled true maps to HH_MM_SS and false to
     * H_MM_DD. Online, enabled is sent and the returned Boolean is mapped the same way before
     * formatTitleRes is shown.
     */
    fun updateTimeFormat(enabled: Boolean) {
        if (offline) {
            settingsModel.displayTimeFormat24hSwitch =
                if (enabled) SingapurTimeFormat.HH_MM_SS else SingapurTimeFormat.H_MM_DD
            displayTimeFormatTitleRes.set(settingsModel.displayTimeFormat24hSwitch.formatTitleRes)
        } else {
            performRequest(
                requestSource = this,
                request =
                settingsService.updateDisplayTimeFormat24hSwitch(enabled),
                activeFlags = listOf(timeFormatPending),
                function = {
                    settingsModel.displayTimeFormat24hSwitch =
                        if (it as Boolean) SingapurTimeFormat.HH_MM_SS else SingapurTimeFormat.H_MM_DD
                    displayTimeFormatTitleRes.set(settingsModel.displayTimeFormat24hSwitch.formatTitleRes)
                }
            )
            analyticsProvider.trackEvent(event = ConnectedProductsEvent.HavannaSyncToProduct)
        }
    }

    /**
     * The companion's functions take the view model as an explicit argument because they have no
     * instance of their own; being private, they are reachable only from this class.
     */
    private companion object {
        // The returned Single never emits; it only starts the settings request.
        fun loadSettings(
            model: CPSingapurProductSettingsViewModel
        ): Single<Unit> = Single.create {
            performRequest(
                requestSource = model,
                request =
                    model.settingsService.requestSingapurProductSettings(),
                function = {
                    model.settingsModel = (it as TCPResponseModel.SingapurProductSettings).simple.toDomain()
                    model.displayTimeEnabled.set(model.settingsModel.displayTimeSwitch)
                    model.hotTrackingEnabled.set(model.settingsModel.hotTrackingSwitch)
                    model.autoCalibrationEnabled.set(model.settingsModel.autoCalibrationSwitch)
                    model.movementAlertEnabled.set(model.settingsModel.movementAlertSwitch)
                    model.pipEnabled.set(model.settingsModel.pipSwitch)
                    model.compassEnabled.set(model.settingsModel.compassSwitch)
                    model.whiteHotEnabled.set(model.settingsModel.whiteHotSwitch)
                    model.blackHotEnabled.set(model.settingsModel.blackHotSwitch)
                    model.redHotEnabled.set(model.settingsModel.redHotSwitch)
                    model.rainbowEnabled.set(model.settingsModel.rainbowSwitch)
                    model.greenHueEnabled.set(model.settingsModel.greenHueSwitch)
                    model.redHueEnabled.set(model.settingsModel.redHueSwitch)
                    model.darkHueEnabled.set(model.settingsModel.darkHueSwitch)
                    model.nightEyeEnabled.set(model.settingsModel.nightEyeSwitch)
                    model.ledEnabled.set(model.settingsModel.ledSwitch)
                    model.smartStandbyEnabled.set(model.settingsModel.smartStandbySwitch)
                    model.displayTimeFormatTitleRes.set(
                        model.settingsModel.displayTimeFormat24hSwitch.formatTitleRes
                    )
                    model.sceneModeId.set(model.settingsModel.sceneMode.id)
                    model.languageNameRes.set(model.settingsModel.language.nameRes)
                    model.brightnessValue.set(model.settingsModel.brightness)
                    model.contrastValue.set(model.settingsModel.contrast)
                    model.maxZoomNameRes.set(model.settingsModel.maxZoomLevel.nameRes)
                    model.autoOffNameRes.set(model.settingsModel.autoOff.nameRes)
                    model.dateText.set("2022-01-01")
                    model.timeText.set("00:00")
                },
                function1 = {
                    model.settingsLoadFailed.set(true)
                }
            )
        }

        // Due to the fact that the same routine must be performed among several requests, this
        // helping function blueprints the handling.
        // Explanation about the parameters of this function:
        //
        // requestSource, request and function are mandatory.
        //
        // | - requestSource [CPSingapurProductSettingsViewModel]
        // | - request Single<T>: is a rxJava peace, which represents an object that represents a value.
        // |               The type of this object is defined by parameter <T>.
        // |
        // | - activeFlags List<ObservableBoolean>: Is a list of observables. Before the request and
        // |               as long as the request is pending, all items in the list have the value:
        // |               false. After the request has ended, successfully or not, this values are set
        // |               back to true.
        // |
        // | - function: (Any) -> Unit: Function to be called, if the result of the request is
        // |               available. This function is mandatory and provides the result of the
        // |               corresponding request.
        // |
        // | - function1: (() -> Unit)? = null: Optionally, a function to be called if the request
        // |               fails. Without it, requestFailed is set instead.
        private fun <T : Any> performRequest(
            requestSource: CPSingapurProductSettingsViewModel,
            request: Single<T>,
            activeFlags: List<ObservableBoolean> = emptyList<ObservableBoolean>(),
            function: (Any) -> Unit,
            function1: (() -> Unit)? = null
        ) {
            // The request runs on the io scheduler, and results come back on the main thread. On
            // success, the active flags become true first, then function runs with the result, and
            // doFinally clears requestPending last. If disposeBag disposes the subscription before
            // an answer, doFinally still clears requestPending, but the active flags stay false.
            request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs as soon as subscribe is called, before the request's work
                    // on the io scheduler, so the flags change on the calling thread.
                    requestSource.requestPending.set(true)
                    // doOnSuccess and doOnError set these flags back to true.
                    activeFlags.forEach { it.set(false) }
                }
                .doOnSuccess { activeFlags.forEach { it.set(true) } }
                .doOnError { activeFlags.forEach { it.set(true) } }
                .doFinally { requestSource.requestPending.set(false) }
                .subscribe(
                    /*onSuccess = */ { function.invoke(it) },
                    /*onError = */ {
                        // function1 replaces the default rather than adding to it: when it is
                        // given, requestFailed is left untouched.
                        if (function1 != null) {
                            function1.invoke()
                        } else {
                            requestSource.requestFailed.set(true)
                        }
                    }
                ).disposeWith(requestSource.disposeBag)
        }
    }
}
