/*
 * Backs a product settings screen in which each setting has an observable value for the view, a
 * flag that turns its control on and off, and an update method the view calls. loadSettings
 * fetches every setting through settingsService and copies it into settings and the observables.
 * Each update method either sends one change to the device and applies the device's reply, or,
 * when isLocalMode holds, changes settings and the observable at once with no request. All
 * requests go through performRequest, which runs them off the main thread, toggles the given
 * Enabled flags and ties the subscription to disposeBag. settings is shared state: toggles read it
 * to build the value they send, so it must hold the last loaded or confirmed state.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.productSettings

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
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4RootViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds the state of one product's settings screen: root is read once to decide local mode,
 * cpService sets the date and time, settingsService loads and updates every other setting, and
 * analyticsProvider gets a sync event for each remote update. CheckResult is suppressed because
 * the Disposable returned by subscribe is handed to disposeWith rather than kept by the caller.
 */
@SuppressLint("CheckResult")
class CPDti4ProductSettingsViewModel(
    root: CPOverviewDti4RootViewModel,
    private val cpService: IConnectedProductService,
    private val settingsService: ITCPRequestInterface,
    private val udpService: IUDPRequestInterface,
    private val analyticsProvider: IAnalyticsProvider
) : BaseViewModel() {

    val calibrationBusy = ObservableBoolean(false)
    val autoOffBusy = ObservableBoolean(false)
    val brightnessBusy = ObservableBoolean(false)
    val blackHotBusy = ObservableBoolean(false)
    val darkHueBusy = ObservableBoolean(false)
    val greenHueBusy = ObservableBoolean(false)
    val nightEyeBusy = ObservableBoolean(false)
    val rainbowBusy = ObservableBoolean(false)
    val redHotBusy = ObservableBoolean(false)
    val redHueBusy = ObservableBoolean(false)
    val whiteHotBusy = ObservableBoolean(false)
    val compassBusy = ObservableBoolean(false)
    val contrastBusy = ObservableBoolean(false)
    val dateTimeBusy = ObservableBoolean(false)
    val displayTimeBusy = ObservableBoolean(false)

    /**
     * Enabled flags start true; performRequest sets each flag passed in its busy list to false
     * while that request runs and back to true when it ends.
     */
    val dateTimeEnabled = ObservableBoolean(true)
    val timeFormatEnabled = ObservableBoolean(true)
    val displayTimeEnabled = ObservableBoolean(true)
    val languageEnabled = ObservableBoolean(true)
    val brightnessEnabled = ObservableBoolean(true)
    val contrastEnabled = ObservableBoolean(true)
    val hotTrackingEnabled = ObservableBoolean(true)
    val autoCalibrationEnabled = ObservableBoolean(true)
    val sceneModeEnabled = ObservableBoolean(true)
    val movementAlertEnabled = ObservableBoolean(true)
    val pipEnabled = ObservableBoolean(true)
    val compassEnabled = ObservableBoolean(true)
    val whiteHotEnabled = ObservableBoolean(true)
    val blackHotEnabled = ObservableBoolean(true)
    val redHotEnabled = ObservableBoolean(true)
    val rainbowEnabled = ObservableBoolean(true)
    val greenHueEnabled = ObservableBoolean(true)
    val redHueEnabled = ObservableBoolean(true)
    val darkHueEnabled = ObservableBoolean(true)
    val nightEyeEnabled = ObservableBoolean(true)
    val maxZoomEnabled = ObservableBoolean(true)
    val ledEnabled = ObservableBoolean(true)
    val standbyEnabled = ObservableBoolean(true)
    val autoOffEnabled = ObservableBoolean(true)
    /**
     * Despite its suffix, this flag holds the display-time switch state: loadSettings and
     * updateDisplayTimeOnHomescreen set it from settings.displayTimeSwitch, while
     * displayTimeEnabled is the flag performRequest toggles for that control.
     */
    val displayTimeOnHomescreenEnabled = ObservableBoolean(true)

    /**
     * These start values last only until loadSettings succeeds; after that, each switch mirrors
     * its field in settings.
     */
    val hotTrackingOn = ObservableBoolean(false)
    val autoCalibrationOn = ObservableBoolean(true)
    val movementAlertOn = ObservableBoolean(false)
    val pipOn = ObservableBoolean(false)
    val compassOn = ObservableBoolean(false)
    val whiteHotOn = ObservableBoolean(true)
    val blackHotOn = ObservableBoolean(true)
    val redHotOn = ObservableBoolean(true)
    val rainbowOn = ObservableBoolean(true)
    val greenHueOn = ObservableBoolean(true)
    val redHueOn = ObservableBoolean(true)
    val darkHueOn = ObservableBoolean(true)
    val nightEyeOn = ObservableBoolean(true)
    val ledOn = ObservableBoolean(true)
    val smartStandbyOn = ObservableBoolean(false)

    /**
     * Chosen values are held as resource ids or plain numbers and are seeded from the
     * SingapurProductSettingsModel defaults, so the screen has something to show before the first
     * load.
     */
    val timeFormatTitleRes = ObservableInt(SingapurProductSettingsModel.DEFAULT_DISPLAY_TIME_FORMAT_24H_SWITCH.formatTitleRes)
    val sceneModeId = ObservableInt(SingapurProductSettingsModel.DEFAULT_SCENE_MODE.id)
    val languageNameRes = ObservableInt(SingapurProductSettingsModel.DEFAULT_LANGUAGE.nameRes)
    /**
     * Brightness and contrast start at 5 and are replaced by the device values on load or on a
     * confirmed update.
     */
    val brightnessValue = ObservableInt(5)
    val contrastValue = ObservableInt(5)
    val maxZoomNameRes = ObservableInt(SingapurProductSettingsModel.DEFAULT_MAX_ZOOM_LEVEL.nameRes)
    val autoOffNameRes = ObservableInt(SingapurProductSettingsModel.DEFAULT_AUTO_OFF.nameRes)
    /**
     * updateDateTime falls back to these texts when given null and joins them into the string it
     * sends.
     */
    val dateText = ObservableField("2022-01-01")
    val timeText = ObservableField("00:00")

    /**
     * requestFailed is set when a request fails and no onError was given; requestSent is one flag
     * shared by all requests, set when any of them subscribes and cleared when any of them
     * finishes.
     */
    val requestFailed = ObservableBoolean(false)
    val requestSent = ObservableBoolean(false)
    val loadFailed = ObservableBoolean(false)

    /**
     * This is read once, when the view model is built; while it is true, every update method
     * changes only local state and sends nothing to the device.
     */
    internal val isLocalMode: Boolean = root.isUnsaved()

    /**
     * loadSettings replaces the whole object, and the update methods change single fields. The
     * toggle methods send the negation of the field stored here, so the field must match what the
     * device holds.
     */
    var settings = SingapurProductSettingsModel()

    /**
     * The command runs loadSettings with Unit and is tied to disposeBag, so it is disposed
     * together with the view model.
     */
    val refreshCommand: RxCommand<Unit, Unit> = RxCommand<Unit, Unit>(::loadSettings).disposeWith(disposeBag)

    /**
     * No busy list is passed, so no control is disabled during the load, and the onError lambda
     * runs instead of requestFailed being set. The date and time texts are reset to fixed start
     * values rather than read from the response.
     */
    private fun loadSettings(unit: Unit) = performRequest(
        request = settingsService.requestSingapurProductSettings(),
        onSuccess = { deviceSettings ->
            settings = deviceSettings.simple.toDomain()
            displayTimeOnHomescreenEnabled.set(settings.displayTimeSwitch)
            hotTrackingOn.set(settings.hotTrackingSwitch)
            autoCalibrationOn.set(settings.autoCalibrationSwitch)
            movementAlertOn.set(settings.movementAlertSwitch)
            pipOn.set(settings.pipSwitch)
            compassOn.set(settings.compassSwitch)
            whiteHotOn.set(settings.whiteHotSwitch)
            blackHotOn.set(settings.blackHotSwitch)
            redHotOn.set(settings.redHotSwitch)
            rainbowOn.set(settings.rainbowSwitch)
            greenHueOn.set(settings.greenHueSwitch)
            redHueOn.set(settings.redHueSwitch)
            darkHueOn.set(settings.darkHueSwitch)
            nightEyeOn.set(settings.nightEyeSwitch)
            ledOn.set(settings.ledSwitch)
            smartStandbyOn.set(settings.smartStandbySwitch)

            timeFormatTitleRes.set(settings.displayTimeFormat24hSwitch.formatTitleRes)
            sceneModeId.set(settings.sceneMode.id)
            languageNameRes.set(settings.language.nameRes)
            brightnessValue.set(settings.brightness)
            contrastValue.set(settings.contrast)
            maxZoomNameRes.set(settings.maxZoomLevel.nameRes)
            autoOffNameRes.set(settings.autoOff.nameRes)

            dateText.set("2022-01-01")
            timeText.set("00:00")
        },
        onError = {
            displayTimeBusy.set(true)
        }
    )

    // Disables the given controls while the request runs and re-enables them once it ends.
    private fun <T> performRequest(
        request: Single<T>,
        busy: List<ObservableBoolean> = emptyList(),
        onSuccess: (T) -> Unit,
        onError: (() -> Unit)? = null
    ) {
        // subscribeOn runs the request on an IO thread, and observeOn delivers results to the main
        // thread, where the success and error callbacks set the observable fields.
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe runs before any result arrives, so the controls are disabled for
                // the whole request.
                requestSent.set(true)
                busy.forEach { it.set(false) }
            }
            .doFinally {
                // doFinally runs after success, after error, and when disposeBag disposes a
                // running request, so the controls are re-enabled and requestSent cleared in each
                // case.
                requestSent.set(false)
                busy.forEach { it.set(true) }
            }
            .subscribe({ onSuccess(it) }) {
                // Only a caller that passes onError leaves requestFailed untouched; in this class,
                // that caller is loadSettings alone.
                if (onError != null) onError() else requestFailed.set(true)
            }
            .disposeWith(disposeBag)
    }

    /**
     * Sends the opposite of the stored switch and stores the Boolean the device returns, so the
     * switch ends at the device's state even when that differs from the request. The analytics
     * event is tracked as soon as the request starts, before its result is known, because
     * performRequest returns right after subscribing.
     */
    fun updateAutoCalibration() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateAutoCalibrationSwitch(!settings.autoCalibrationSwitch),
                busy = listOf(autoCalibrationEnabled),
                onSuccess = {
                    settings.autoCalibrationSwitch = it
                    autoCalibrationOn.set(settings.autoCalibrationSwitch)
                    if (!settings.autoCalibrationSwitch) {
                        loadFailed.set(true)
                    }
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            // Local mode flips the field and the switch at once, with no device call and no
            // analytics event.
            settings.autoCalibrationSwitch = !settings.autoCalibrationSwitch
            autoCalibrationOn.set(settings.autoCalibrationSwitch)
            if (!settings.autoCalibrationSwitch) {
                loadFailed.set(true)
            }
        }
    }

    /**
     * Sends the raw value and maps the Int the device returns through SingapurAutoOff.getInstance,
     * so the label follows the device's reply; local mode maps the requested value the same way.
     */
    fun updateAutoOffTimer(value: Int) {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateAutoOff(value),
                busy = listOf(autoOffEnabled),
                onSuccess = {
                    settings.autoOff = SingapurAutoOff.getInstance(it)
                    autoOffNameRes.set(settings.autoOff.nameRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.autoOff = SingapurAutoOff.getInstance(value)
            autoOffNameRes.set(settings.autoOff.nameRes)
        }
    }

    /**
     * Brightness stores the Int the device returns; for example, a request for 7 answered with 6
     * leaves settings.brightness and brightnessValue at 6.
     */
    fun updateBrightness(value: Int) {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateBrightness(value),
                busy = listOf(brightnessEnabled),
                onSuccess = {
                    settings.brightness = it
                    brightnessValue.set(settings.brightness)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.brightness = value
            brightnessValue.set(settings.brightness)
        }
    }

    /**
     * Each color scheme method below uses the same toggle pattern: it sends the negation of the
     * stored switch and writes the field and observable only in onSuccess, so a failed request
     * leaves both at their old values. For example, blackHotSwitch true sends false, and if the
     * device answers false, both become false.
     */
    fun updateColorSchemeBlackHot() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateBlackHotSwitch(!settings.blackHotSwitch),
                busy = listOf(blackHotEnabled),
                onSuccess = {
                    settings.blackHotSwitch = it
                    blackHotOn.set(settings.blackHotSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.blackHotSwitch = !settings.blackHotSwitch
            blackHotOn.set(settings.blackHotSwitch)
        }
    }

    /**
     * Only darkHueEnabled is disabled during this request; the other scheme controls stay usable,
     * and each scheme switch is stored independently in settings.
     */
    fun updateColorSchemeDarkHue() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateDarkHueSwitch(!settings.darkHueSwitch),
                busy = listOf(darkHueEnabled),
                onSuccess = {
                    settings.darkHueSwitch = it
                    darkHueOn.set(settings.darkHueSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.darkHueSwitch = !settings.darkHueSwitch
            darkHueOn.set(settings.darkHueSwitch)
        }
    }

    /**
     * Because the field changes only in onSuccess, a second call before the reply would send the
     * same negated value again; greenHueEnabled going false during the request is what stops that
     * call if the view binds to it.
     */
    fun updateColorSchemeGreenHue() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateGreenHueSwitch(!settings.greenHueSwitch),
                busy = listOf(greenHueEnabled),
                onSuccess = {
                    settings.greenHueSwitch = it
                    greenHueOn.set(settings.greenHueSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.greenHueSwitch = !settings.greenHueSwitch
            greenHueOn.set(settings.greenHueSwitch)
        }
    }

    /**
     * nightEyeOn shows true until a load or a confirmed toggle replaces it.
     */
    fun updateColorSchemeNightEye() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateNightEyeSwitch(!settings.nightEyeSwitch),
                busy = listOf(nightEyeEnabled),
                onSuccess = {
                    settings.nightEyeSwitch = it
                    nightEyeOn.set(settings.nightEyeSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.nightEyeSwitch = !settings.nightEyeSwitch
            nightEyeOn.set(settings.nightEyeSwitch)
        }
    }

    /**
     * Local mode changes only settings and rainbowOn; nothing in this method sends that change to
     * the device.
     */
    fun updateColorSchemeRainbow() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateRainbowSwitch(!settings.rainbowSwitch),
                busy = listOf(rainbowEnabled),
                onSuccess = {
                    settings.rainbowSwitch = it
                    rainbowOn.set(settings.rainbowSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.rainbowSwitch = !settings.rainbowSwitch
            rainbowOn.set(settings.rainbowSwitch)
        }
    }

    /**
     * No onError is passed, so a failed request sets requestFailed and leaves redHotOn unchanged.
     */
    fun updateColorSchemeRedHot() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateRedHotSwitch(!settings.redHotSwitch),
                busy = listOf(redHotEnabled),
                onSuccess = {
                    settings.redHotSwitch = it
                    redHotOn.set(settings.redHotSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.redHotSwitch = !settings.redHotSwitch
            redHotOn.set(settings.redHotSwitch)
        }
    }

    /**
     * This method uses the same toggle pattern, with redHueEnabled as its only busy control.
     */
    fun updateColorSchemeRedHue() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateRedHueSwitch(!settings.redHueSwitch),
                busy = listOf(redHueEnabled),
                onSuccess = {
                    settings.redHueSwitch = it
                    redHueOn.set(settings.redHueSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.redHueSwitch = !settings.redHueSwitch
            redHueOn.set(settings.redHueSwitch)
        }
    }

    /**
     * whiteHotOn follows the device's reply, not the value that was sent.
     */
    fun updateColorSchemeWhiteHot() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateWhiteHotSwitch(!settings.whiteHotSwitch),
                busy = listOf(whiteHotEnabled),
                onSuccess = {
                    settings.whiteHotSwitch = it
                    whiteHotOn.set(settings.whiteHotSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.whiteHotSwitch = !settings.whiteHotSwitch
            whiteHotOn.set(settings.whiteHotSwitch)
        }
    }

    /**
     * compassOn starts false, unlike the scheme switches, so the first toggle before any load
     * sends true.
     */
    fun updateCompass() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateCompassSwitch(!settings.compassSwitch),
                busy = listOf(compassEnabled),
                onSuccess = {
                    settings.compassSwitch = it
                    compassOn.set(settings.compassSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.compassSwitch = !settings.compassSwitch
            compassOn.set(settings.compassSwitch)
        }
    }

    /**
     * Contrast follows the same path as brightness: the device's returned Int is stored, and
     * contrastValue mirrors it.
     */
    fun updateContrast(value: Int) {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateContrast(value),
                busy = listOf(contrastEnabled),
                onSuccess = {
                    settings.contrast = it
                    contrastValue.set(settings.contrast)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.contrast = value
            contrastValue.set(settings.contrast)
        }
    }

    /**
     * A null date or time keeps the current text for that part, so either part can be changed
     * alone. The two parts are joined with one space; for example, time 12:30 with a null date
     * sends the current dateText, a space and then 12:30. The request goes through cpService,
     * settings is never touched, and in remote mode the texts change only once the device
     * confirms.
     */
    fun updateDateTime(date: String?, time: String?) {
        val newDate = date ?: dateText.getFieldValue()
        val newTime = time ?: timeText.getFieldValue()

        if (!isLocalMode) {
            performRequest(
                request = cpService.setDti4Date("$newDate $newTime"),
                busy = listOf(dateTimeEnabled),
                onSuccess = {
                    dateText.set(newDate)
                    timeText.set(newTime)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            dateText.set(newDate)
            timeText.set(newTime)
        }
    }

    /**
     * The reply goes to displayTimeOnHomescreenEnabled, which holds the switch state, while
     * displayTimeEnabled is the control disabled during the request.
     */
    fun updateDisplayTimeOnHomescreen() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateDisplayTimeSwitch(!settings.displayTimeSwitch),
                busy = listOf(displayTimeEnabled),
                onSuccess = {
                    settings.displayTimeSwitch = it
                    displayTimeOnHomescreenEnabled.set(settings.displayTimeSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.displayTimeSwitch = !settings.displayTimeSwitch
            displayTimeOnHomescreenEnabled.set(settings.displayTimeSwitch)
        }
    }

    /**
     * The stored hotTrackingSwitch is negated for the request, and hotTrackingOn is set from the
     * device's answer.
     */
    fun updateHotTracking() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateHotTrackingSwitch(!settings.hotTrackingSwitch),
                busy = listOf(hotTrackingEnabled),
                onSuccess = {
                    settings.hotTrackingSwitch = it
                    hotTrackingOn.set(settings.hotTrackingSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.hotTrackingSwitch = !settings.hotTrackingSwitch
            hotTrackingOn.set(settings.hotTrackingSwitch)
        }
    }

    /**
     * The language arrives as an Int index, is mapped through SingapurLanguage.getInstance, and
     * the view shows its nameRes.
     */
    fun updateLanguage(value: Int) {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateLanguage(value),
                busy = listOf(languageEnabled),
                onSuccess = {
                    settings.language = SingapurLanguage.getInstance(it)
                    languageNameRes.set(settings.language.nameRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.language = SingapurLanguage.getInstance(value)
            languageNameRes.set(settings.language.nameRes)
        }
    }

    /**
     * ledOn starts true until the first load replaces it; both branches keep settings.ledSwitch
     * and ledOn equal.
     */
    fun updateLed() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateLedSwitch(!settings.ledSwitch),
                busy = listOf(ledEnabled),
                onSuccess = {
                    settings.ledSwitch = it
                    ledOn.set(settings.ledSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.ledSwitch = !settings.ledSwitch
            ledOn.set(settings.ledSwitch)
        }
    }

    /**
     * The device's returned Int is mapped through SingapurMaxZoomLevel.getInstance, and
     * maxZoomNameRes shows that level's name.
     */
    fun updateMaxZoom(value: Int) {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateMaxZoomLevel(value),
                busy = listOf(maxZoomEnabled),
                onSuccess = {
                    settings.maxZoomLevel = SingapurMaxZoomLevel.getInstance(it)
                    maxZoomNameRes.set(settings.maxZoomLevel.nameRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.maxZoomLevel = SingapurMaxZoomLevel.getInstance(value)
            maxZoomNameRes.set(settings.maxZoomLevel.nameRes)
        }
    }

    /**
     * This method uses the same toggle pattern, with movementAlertEnabled disabled while the
     * request runs.
     */
    fun updateMovementAlert() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateMovementAlertSwitch(!settings.movementAlertSwitch),
                busy = listOf(movementAlertEnabled),
                onSuccess = {
                    settings.movementAlertSwitch = it
                    movementAlertOn.set(settings.movementAlertSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.movementAlertSwitch = !settings.movementAlertSwitch
            movementAlertOn.set(settings.movementAlertSwitch)
        }
    }

    /**
     * pipOn follows settings.pipSwitch in both branches, so the two never differ after a call
     * ends.
     */
    fun updatePip() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updatePipSwitch(!settings.pipSwitch),
                busy = listOf(pipEnabled),
                onSuccess = {
                    settings.pipSwitch = it
                    pipOn.set(settings.pipSwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.pipSwitch = !settings.pipSwitch
            pipOn.set(settings.pipSwitch)
        }
    }

    /**
     * Remote mode skips the request when value equals the id already shown; for example,
     * sceneModeId 2 with value 2 sends nothing. The analytics event is tracked either way, and
     * local mode always applies the value.
     */
    fun updateSceneMode(value: Int) {
        if (!isLocalMode) {
            if (sceneModeId.getIntValue() != value) {
                performRequest(
                    request = settingsService.updateSceneMode(value),
                    busy = listOf(sceneModeEnabled),
                    onSuccess = {
                        settings.sceneMode = SingapurSceneMode.getInstance(it)
                        sceneModeId.set(settings.sceneMode.id)
                    }
                )
            }
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.sceneMode = SingapurSceneMode.getInstance(value)
            sceneModeId.set(settings.sceneMode.id)
        }
    }

    /**
     * The request goes through updateStandbySwitch and disables standbyEnabled, while the stored
     * field is smartStandbySwitch.
     */
    fun updateSmartStandby() {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateStandbySwitch(!settings.smartStandbySwitch),
                busy = listOf(standbyEnabled),
                onSuccess = {
                    settings.smartStandbySwitch = it
                    smartStandbyOn.set(settings.smartStandbySwitch)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            settings.smartStandbySwitch = !settings.smartStandbySwitch
            smartStandbyOn.set(settings.smartStandbySwitch)
        }
    }

    /**
     * Unlike the other switches, the target comes from to24 rather than from negating settings, so
     * two calls with true send true twice. The returned Boolean picks the format, true giving
     * HH_MM_SS and false giving H_MM_DD, and the title resource follows that choice.
     */
    fun updateTimeFormat(to24: Boolean) {
        if (!isLocalMode) {
            performRequest(
                request = settingsService.updateDisplayTimeFormat24hSwitch(to24),
                busy = listOf(timeFormatEnabled),
                onSuccess = {
                    settings.displayTimeFormat24hSwitch = if (it) {
                        SingapurTimeFormat.HH_MM_SS
                    } else {
                        SingapurTimeFormat.H_MM_DD
                    }
                    timeFormatTitleRes.set(settings.displayTimeFormat24hSwitch.formatTitleRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToProduct)
        } else {
            // Local mode applies the same mapping directly to to24, without waiting for a device
            // reply.
            settings.displayTimeFormat24hSwitch = if (to24) {
                SingapurTimeFormat.HH_MM_SS
            } else {
                SingapurTimeFormat.H_MM_DD
            }
            timeFormatTitleRes.set(settings.displayTimeFormat24hSwitch.formatTitleRes)
        }
    }
}
