/*
 * Backs the settings screen for a connected Tokio product by keeping one observable per setting.
 * Outside demo mode each update method writes the change to the product through productService and
 * copies it into settingsModel and the observable once the reply arrives. In demo mode it changes
 * them at once and sends nothing. Writes go through performRequest, which clears the matching
 * availability flag while the request runs. Settings and zeroing profiles are loaded from
 * dataRepository through reloadCommand and loadProfilesCommand, and the LoadSettings and
 * LoadZeroingProfiles handler classes apply the results.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.productSettings

import de.melledor.spo.hunting.connectivity.exceptions.ZeroingProfileException
import android.annotation.SuppressLint
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.models.zeroingProfiles.TokioProfilesSimpleModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioActiveColorList
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAllSettingsModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioAutoOff
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioIconMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioIconOptimization
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioLanguage
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioMagnification
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioSceneMode
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioTimeFormat
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioRootViewModel
import de.melledor.spo.hunting.core.customs.shanghai.ControlButtons
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tokio.CPTokioCommand
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.extensions.isBitSet
import de.melledor.spo.hunting.shared.extensions.toggleBit
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Every updateX method branches on isDemoMode. On a real device the observable and settingsModel
 * change only in the success callback, so a failed or false reply leaves the old value on screen.
 * In demo mode both change immediately. The analytics sync event is tracked right after a request
 * starts, not when it finishes.
 */
@SuppressLint("CheckResult")
class CPTokioProductSettingsViewModel(
    root: CPOverviewTokioRootViewModel,
    tokioProductService: ITokioProductService,
    repository: ICPTokioDataRepository,
    tokioConnectionManager: ICPTokioConnectionManager,
    analyticsProvider: IAnalyticsProvider
) : BaseViewModel() {

    /**
     * productService, dataRepository and analyticsProvider are public aliases of the constructor
     * arguments; only connectionManager is kept private.
     */
    val productService = tokioProductService

    val dataRepository = repository

    private val connectionManager = tokioConnectionManager

    val analyticsProvider = analyticsProvider

    /**
     * Written only by the subscription started in startToObserveConnectionState, so it stays false
     * until that method has run and the first state has arrived.
     */
    val isConnected = ObservableBoolean()

    val pixelCorrectionEnabled = ObservableBoolean(false)

    // expanded state of the settings sections
    val smartStandbyExpanded = ObservableBoolean(false)
    val sceneModeExpanded = ObservableBoolean(false)
    val languageExpanded = ObservableBoolean(false)
    val activeColorModesExpanded = ObservableBoolean(false)
    val displayExpanded = ObservableBoolean(false)
    val autoCalibrationExpanded = ObservableBoolean(false)
    val autoOffTimerExpanded = ObservableBoolean(false)
    val iconModeExpanded = ObservableBoolean(false)
    val iconOptimizationExpanded = ObservableBoolean(false)
    val magnificationExpanded = ObservableBoolean(false)
    val zeroingProfilesExpanded = ObservableBoolean(false)
    /**
     * Raised by both LoadSettingsOnError and LoadZeroingProfilesOnError, so it does not tell which
     * load failed; nothing in this class resets it.
     */
    val loadError = ObservableBoolean(false)

    // cleared while a request for the matching setting is running
    val dateTimeAvailable = ObservableBoolean(true)
    val timeFormatAvailable = ObservableBoolean(true)
    val languageAvailable = ObservableBoolean(true)
    val brightnessAvailable = ObservableBoolean(true)
    val contrastAvailable = ObservableBoolean(true)
    val autoCalibrationAvailable = ObservableBoolean(true)
    val sceneModeAvailable = ObservableBoolean(true)
    val magnificationAvailable = ObservableBoolean(true)
    val whiteHotAvailable = ObservableBoolean(true)
    val blackHotAvailable = ObservableBoolean(true)
    val redHotAvailable = ObservableBoolean(true)
    val rainbowAvailable = ObservableBoolean(true)
    val greenHueAvailable = ObservableBoolean(true)
    val redHueAvailable = ObservableBoolean(true)
    val darkHueAvailable = ObservableBoolean(true)
    val nightEyeAvailable = ObservableBoolean(true)
    val smartStandbyAvailable = ObservableBoolean(true)
    val autoOffAvailable = ObservableBoolean(true)
    val iconModeAvailable = ObservableBoolean(true)
    val iconOptimizationAvailable = ObservableBoolean(true)
    /**
     * Serves as the busy flag for the cursor, add, cancel and repair pixel requests, the pixel
     * repair lock, factory reset and settings reset, so all of these share one pending state.
     */
    val pixelSelected = ObservableBoolean(true)
    /**
     * Within this class only updateProfileData changes it, clearing it when profile selection
     * starts.
     */
    val requestPending = ObservableBoolean(true)


    // switches
    val autoCalibration = ObservableBoolean(true)
    val whiteHotEnabled = ObservableBoolean(true)
    val blackHotEnabled = ObservableBoolean(true)
    val redHotEnabled = ObservableBoolean(true)
    val rainbowEnabled = ObservableBoolean(true)
    val greenHueEnabled = ObservableBoolean(true)
    val redHueEnabled = ObservableBoolean(true)
    val darkHueEnabled = ObservableBoolean(true)
    val nightEyeEnabled = ObservableBoolean(true)

    val pixelRepair = ObservableBoolean(false)
    val smartStandby = ObservableBoolean(false)

    // menu values
    val timeFormat = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_TIME_FORMAT.formatTitleRes)
    val sceneMode = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_SCENE_MODE.id)
    val language = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_LANGUAGE.nameRes)
    val colorMode = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_COLOR_MODE.id)
    /**
     * Both start at 5 until LoadSettingsOnSuccess replaces them with the loaded values.
     */
    val brightness = ObservableInt(5)
    val contrast = ObservableInt(5)
    val autoOffTimer = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_AUTO_OFF.nameRes)
    val iconMode = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_ICON_MODE.id)
    val iconOptimization =
        ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_ICON_OPTIMIZATION.nameRes)
    val magnification = ObservableInt(TokioAllSettingsModel.DEFAULT_TOKIO_MAGNIFICATION.nameRes)
    /**
     * updateDateTime reuses whichever of these two is not being changed when it builds the string
     * it sends.
     */
    val date = ObservableField("2022-01-01")
    val time = ObservableField("00:00")
    /**
     * Set by performRequest when a request fails and the caller passed no errorFunction; this
     * class never clears it.
     */
    val requestFailed = ObservableBoolean(false)
    /**
     * Raised as each request is subscribed, in performRequest, loadSettings and updateProfileData;
     * this class never sets it back to false.
     */
    val requestDone = ObservableBoolean(false)
    /**
     * Raised whenever auto calibration ends up switched off, on the device path and the demo path
     * alike.
     */
    val requestInProgress = ObservableBoolean(false)
    /**
     * pixelRepairNeeded is raised when pixel repair turns on; pixelRepairFailed is raised when the
     * lock request replies false or errors.
     */
    val pixelRepairNeeded = ObservableBoolean(false)
    val pixelRepairFailed = ObservableBoolean(false)

    val settingsLoaded = ObservableBoolean(false)

    /**
     * This is the same ObservableField instance as the root's model, so a product change in the
     * root is seen here. That includes the serial number used for the connection state and for
     * factory reset.
     */
    val selectedProduct: ObservableField<TokioModel?> = root.model
    /**
     * Read once at construction, so the demo branches do not see later changes in the root.
     */
    val isDemoMode = root.isDemoModel()

    /**
     * Set by the demo branch of setSelectedProfile, by updateProfileData after a device selection,
     * and by LoadZeroingProfilesOnSuccess.
     */
    val zeroingProfiles = ObservableField<Resource<TokioProfilesSimpleModel>>()
    /**
     * Must be written before selectProfileCommand runs, because updateProfileData reads this field
     * instead of taking a parameter.
     */
    var selectedProfileIndex: Int = 0

    var initialized = true

    /**
     * Local copy of the device settings. LoadSettingsOnSuccess replaces it whole; otherwise it
     * changes field by field, only after a successful write or in demo mode. Toggles such as auto
     * calibration and the colour mask are computed from it, so two taps before the first reply
     * both start from the same old value.
     */
    var settingsModel: TokioAllSettingsModel = TokioAllSettingsModel()

    /**
     * Runs loadSettings, whose success handler also starts loadProfilesCommand, so one reload
     * refreshes both the settings and the zeroing profiles.
     */
    val reloadCommand = RxCommand<Unit, Unit> { loadSettings() }
        .disposeWith(disposeBag)

    /**
     * The result combines two separate repository reads zipped together in
     * loadZeroingProfilesData.
     */
    val loadProfilesCommand = RxCommand<Unit, TokioProfilesSimpleModel> { loadZeroingProfilesData() }
        .disposeWith(disposeBag)

    /**
     * Emits the selected index once the device has accepted it; setSelectedProfile starts it
     * outside demo mode.
     */
    val selectProfileCommand = RxCommand<Unit, Int> { updateProfileData() }
        .disposeWith(disposeBag)

    /**
     * The three pixel commands emit the device's Boolean reply unchanged; any failure reaches the
     * command as a plain Throwable.
     */
    val addPixelCommand = RxCommand<Unit, Boolean> { addSelectedPixel() }
        .disposeWith(disposeBag)

    val cancelPixelCommand = RxCommand<Unit, Boolean> { cancelSelectedPixel() }
        .disposeWith(disposeBag)

    val repairPixelCommand = RxCommand<Unit, Boolean> { repairSelectedPixel() }
        .disposeWith(disposeBag)

    // Factory reset and settings reset are delayed to give the product time to apply them
    val factoryResetCommand = RxCommand<Unit, Boolean> { factoryReset().delay(5L, TimeUnit.SECONDS) }
        .disposeWith(disposeBag)

    /**
     * Takes the raw command bytes chosen in moveCursor(direction, pressed).
     */
    val moveCursorCommand = RxCommand<ByteArray, Boolean> { params -> moveCursor(params) }
        .disposeWith(disposeBag)

    val resetSettingsCommand = RxCommand<Unit, Boolean> { resetSettings().delay(5L, TimeUnit.SECONDS) }
        .disposeWith(disposeBag)

    /**
     * Bridges performRequest's callbacks into a Single. The device reply is passed on, and any
     * error is replaced by a bare Throwable, so the original cause is not forwarded. The analytics
     * event is tracked at subscription, right after the write starts.
     */
    private fun moveCursor(params: ByteArray): Single<Boolean> {
        return Single.create { emitter ->
            performRequest(
                flow = productService.writeBlock(params),
                successFlags = listOf(pixelSelected),
                successFunction = {
                    emitter.onSuccess(it)
                },
                errorFunction = {
                    emitter.onError(Throwable())
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        }
    }

    /**
     * Shared write path for the setting updates. While the request runs, every flag in
     * successFlags is false; it becomes true again on success and on error alike, so these flags
     * mark availability, not success. The subscription is kept in disposeBag and nothing is
     * returned to the caller.
     */
    fun <T> performRequest(
        flow: Single<T>,
        successFlags: List<ObservableBoolean> = emptyList(),
        successFunction: ((T) -> Unit),
        errorFunction: (() -> Unit)? = null
    ) {
        // The request runs on the io scheduler. map, doOnError and both subscribe callbacks run on
        // the Android main thread, where the observables and callbacks are updated.
        flow
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // requestDone is raised when the request starts, before any result exists.
                requestDone.set(true)
                successFlags.forEach {
                    it.set(false)
                }
            }
            .map {
                // Restoring the flags inside map makes them true again before successFunction
                // runs.
                successFlags.forEach { value ->
                    value.set(true)
                }
                it
            }
            .doOnError {
                // Without this, the flags would stay false after a failed request and the related
                // control would remain unavailable.
                successFlags.forEach { value ->
                    value.set(true)
                }
            }
            .subscribe(
                { successFunction(it) },
                {
                    // When errorFunction is given, its invoke returns Unit, which is not null, so
                    // requestFailed is left alone. Only with no errorFunction does the safe call
                    // yield null and fall through to requestFailed.set(true).
                    errorFunction?.invoke() ?: requestFailed.set(true)
                }
            )
            .disposeWith(disposeBag)
    }

    /**
     * Each button sends two writes: a pressed code when touched and the matching released code
     * when let go. For example, holding TOP sends upPressed and lifting the finger sends
     * upReleased. The when covers the four sectors with no default code.
     */
    fun moveCursor(direction: ControlButtons.Sector, pressed: Boolean) {
        val code = when (pressed) {
            true -> {
                when (direction) {
                    ControlButtons.Sector.TOP -> CPTokioCommand.PixelCorrectionCommands.Move.upPressed
                    ControlButtons.Sector.RIGHT -> CPTokioCommand.PixelCorrectionCommands.Move.rightPressed
                    ControlButtons.Sector.BOTTOM -> CPTokioCommand.PixelCorrectionCommands.Move.downPressed
                    ControlButtons.Sector.LEFT -> CPTokioCommand.PixelCorrectionCommands.Move.leftPressed
                }
            }

            false -> {
                when (direction) {
                    ControlButtons.Sector.TOP -> CPTokioCommand.PixelCorrectionCommands.Move.upReleased
                    ControlButtons.Sector.RIGHT -> CPTokioCommand.PixelCorrectionCommands.Move.rightReleased
                    ControlButtons.Sector.BOTTOM -> CPTokioCommand.PixelCorrectionCommands.Move.downReleased
                    ControlButtons.Sector.LEFT -> CPTokioCommand.PixelCorrectionCommands.Move.leftReleased
                }
            }
        }
        // The write is started through moveCursorCommand rather than directly, so it runs as that
        // command's Single.
        moveCursorCommand.execute(code)
    }

    /**
     * In demo mode the index is applied to a fixed list of four profile names and the device is
     * not touched. Otherwise the stored index is sent through selectProfileCommand.
     */
    fun setSelectedProfile(value: Int) {
        selectedProfileIndex = value
        if (isDemoMode) {
            zeroingProfiles.set(
                Resource.Success(
                    TokioProfilesSimpleModel(
                        value,
                        listOf("Profile 1", "Profile 2", "Profile 3", "Profile 4")
                    )
                )
            )
        } else {
            selectProfileCommand.execute(Unit)
        }
    }

    /**
     * The repository's result is ignored: flatMap copies the already loaded profiles with the new
     * selected index and emits that index. If no profiles are loaded yet, zeroingProfiles stays
     * unchanged.
     */
    private fun updateProfileData(): Single<Int> {
        return dataRepository
            .selectActiveProfile(selectedProfileIndex)
            .doOnSubscribe {
                requestDone.set(true)
                requestPending.set(false)
            }.flatMap {
                // copy with one positional argument replaces the first property, which
                // LoadZeroingProfilesCombiner fills with the selected index, so the names list is
                // kept.
                zeroingProfiles.getFieldValue()?.data?.let { profiles ->
                    zeroingProfiles.set(
                        Resource.Success(
                            profiles.copy(selectedProfileIndex)
                        )
                    )
                }
                analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
                Single.just(selectedProfileIndex)
            }
    }

    /**
     * An empty serial number is used when no product is selected. Each call adds one more
     * subscription to disposeBag, so repeated calls leave several subscriptions updating
     * isConnected.
     */
    fun startToObserveConnectionState() {
        connectionManager.observeDeviceState(
            selectedProduct.getFieldValue()?.serialNumber ?: ""
        ).subscribe { isConnected ->
            this.isConnected.setBooleanValue(isConnected)
        }.disposeWith(disposeBag)
    }

    /**
     * Outside demo mode, pixelRepair changes only when setLocked replies true. A false reply and
     * an error both raise pixelRepairFailed, and requestFailed is not set because an errorFunction
     * is supplied. Turning repair on also raises pixelRepairNeeded; turning it off leaves that
     * flag as it was.
     */
    fun updatePixelRepair(value: Boolean) {
        if (!isDemoMode) {
            performRequest(
                productService.setLocked(value),
                listOf(pixelSelected),
                successFunction = {
                    if (it) {
                        pixelRepair.set(value)
                        if (pixelRepair.getBooleanValue()) {
                            pixelRepairNeeded.set(true)
                        }
                    } else {
                        pixelRepairFailed.set(true)
                    }
                },
                errorFunction = {
                    pixelRepairFailed.set(true)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            pixelRepair.set(value)
            if (pixelRepair.get()) {
                pixelRepairNeeded.set(true)
            }
        }
    }

    /**
     * newValue is sent, but the success path flips settingsModel again instead of assigning
     * newValue; these agree when nothing changed in between. A false reply changes nothing, and an
     * error sets requestFailed because no errorFunction is passed.
     */
    fun updateAutoCalibration() {
        val newValue = !settingsModel.autoCalibration

        if (!isDemoMode) {
            performRequest(
                productService.setEnabled(newValue),
                listOf(autoCalibrationAvailable),
                successFunction = {
                    if (it) {
                        settingsModel.autoCalibration = !settingsModel.autoCalibration
                        autoCalibration.set(settingsModel.autoCalibration)
                        if (!settingsModel.autoCalibration) {
                            requestInProgress.set(true)
                        }
                    }
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.autoCalibration = !settingsModel.autoCalibration
            autoCalibration.set(settingsModel.autoCalibration)
            if (!settingsModel.autoCalibration) {
                requestInProgress.set(true)
            }
        }
    }

    /**
     * The new mask is built from settingsModel, which changes only after the reply, and setFlag
     * sends it whole as one byte carrying all colour flags. The reply value is not checked. Any
     * success stores the mask and rereads the white-hot bit; an error sets requestFailed and keeps
     * the old mask.
     */
    fun updateColorSchemeWhiteHot() {
        val activeColorList: Int = TokioActiveColorList.WHITE_HOT.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(whiteHotAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    whiteHotEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            whiteHotEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the black-hot bit, with blackHotAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeBlackHot() {
        val activeColorList = TokioActiveColorList.BLACK_HOT.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(blackHotAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    blackHotEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                })
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            blackHotEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the red-hot bit, with redHotAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeRedHot() {
        val activeColorList: Int = TokioActiveColorList.RED_HOT.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {

            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(redHotAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    redHotEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            redHotEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the rainbow bit, with rainbowAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeRainbow() {
        val activeColorList: Int = TokioActiveColorList.RAINBOW.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(rainbowAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    rainbowEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            rainbowEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the green-hue bit, with greenHueAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeGreenHue() {
        val activeColorList: Int = TokioActiveColorList.GREEN_HUE.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(greenHueAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    greenHueEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            greenHueEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the red-hue bit, with redHueAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeRedHue() {
        val activeColorList: Int = TokioActiveColorList.RED_HUE.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(redHueAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    redHueEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            redHueEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the dark-hue bit, with darkHueAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeDarkHue() {
        val activeColorList: Int = TokioActiveColorList.DARK_HUE.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(darkHueAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    darkHueEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            darkHueEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Same mask write as updateColorSchemeWhiteHot, for the night-eye bit, with nightEyeAvailable
     * cleared while it runs.
     */
    fun updateColorSchemeNightEye() {
        val activeColorList: Int = TokioActiveColorList.NIGHT_EYE.ordinal

        val getColorModes = settingsModel.activeColorModeList.toggleBit(activeColorList)

        if (!isDemoMode) {
            performRequest(
                productService.setFlag(getColorModes.toByte()),
                listOf(nightEyeAvailable),
                successFunction = {
                    settingsModel.activeColorModeList = getColorModes
                    nightEyeEnabled.set(
                        settingsModel.activeColorModeList.isBitSet(activeColorList)
                    )
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.activeColorModeList = getColorModes
            nightEyeEnabled.set(
                settingsModel.activeColorModeList.isBitSet(activeColorList)
            )
        }
    }

    /**
     * Smart standby is written through setAutoConnect; only a true reply flips
     * settingsModel.smartStandbyMode and the switch.
     */
    fun updateSmartStandby() {
        val newValue = !settingsModel.smartStandbyMode

        if (!isDemoMode) {
            performRequest(
                productService.setAutoConnect(newValue),
                listOf(smartStandbyAvailable),
                successFunction = {
                    if (it) {
                        settingsModel.smartStandbyMode = !settingsModel.smartStandbyMode
                        smartStandby.set(settingsModel.smartStandbyMode)
                    }
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.smartStandbyMode = !settingsModel.smartStandbyMode
            smartStandby.set(settingsModel.smartStandbyMode)
        }
    }

    /**
     * value is sent unchanged through setIndex. On success the TokioTimeFormat for that value is
     * stored, and its title resource, not the index, goes into timeFormat. The Boolean reply is
     * not checked.
     */
    fun updateTimeFormat(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.setIndex(value),
                listOf(timeFormatAvailable),
                successFunction = {
                    settingsModel.timeFormat = TokioTimeFormat.getInstance(value)
                    timeFormat.set(settingsModel.timeFormat.formatTitleRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.timeFormat = TokioTimeFormat.getInstance(value)
            timeFormat.set(settingsModel.timeFormat.formatTitleRes)
        }
    }

    /**
     * Outside demo mode nothing is sent when sceneMode already holds value, yet the analytics
     * event is still tracked. The scene mode is written through setBrightness. The guard compares
     * value with the stored id, so value is taken to be a scene mode id.
     */
    fun updateSceneMode(value: Int) {
        if (!isDemoMode) {
            if (sceneMode.getIntValue() != value) {
                performRequest(
                    productService.setBrightness(value),
                    listOf(sceneModeAvailable),
                    successFunction = {
                        settingsModel.sceneMode = TokioSceneMode.getInstance(value)
                        sceneMode.set(settingsModel.sceneMode.id)
                    }
                )
            }
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.sceneMode = TokioSceneMode.getInstance(value)
            sceneMode.set(settingsModel.sceneMode.id)
        }
    }

    /**
     * The language is written through setTimeout, and the observable receives the language's
     * nameRes.
     */
    fun updateLanguage(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.setTimeout(value),
                listOf(languageAvailable),
                successFunction = {
                    settingsModel.language = TokioLanguage.getInstance(value)
                    language.set(settingsModel.language.nameRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.language = TokioLanguage.getInstance(value)
            language.set(settingsModel.language.nameRes)
        }
    }

    /**
     * Brightness is written through selectChannel and stored as the raw level.
     */
    fun updateBrightness(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.selectChannel(value),
                listOf(brightnessAvailable),
                successFunction = {
                    settingsModel.brightness = value
                    brightness.set(settingsModel.brightness)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.brightness = value
            brightness.set(settingsModel.brightness)
        }
    }

    /**
     * Contrast is written through setVolume and stored as the raw level.
     */
    fun updateContrast(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.setVolume(value),
                listOf(contrastAvailable),
                successFunction = {
                    settingsModel.contrast = value
                    contrast.set(settingsModel.contrast)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.contrast = value
            contrast.set(settingsModel.contrast)
        }
    }

    /**
     * The auto-off timer is written through setSpeed, and the observable receives the nameRes of
     * the matching TokioAutoOff.
     */
    fun updateAutoOffTimer(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.setSpeed(value),
                listOf(autoOffAvailable),
                successFunction = {
                    settingsModel.autoOff = TokioAutoOff.getInstance(value)
                    autoOffTimer.set(settingsModel.autoOff.nameRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.autoOff = TokioAutoOff.getInstance(value)
            autoOffTimer.set(settingsModel.autoOff.nameRes)
        }
    }

    /**
     * Uses the same guard as updateSceneMode: there is no write when iconMode already equals
     * value, but analytics is still tracked. The icon mode is written through deleteProfile.
     */
    fun updateIconMode(value: Int) {

        if (!isDemoMode) {

            if (iconMode.getIntValue() != value) {
                performRequest(
                    productService.deleteProfile(value),
                    listOf(iconModeAvailable),
                    successFunction = {
                        settingsModel.iconMode = TokioIconMode.getInstance(value)
                        iconMode.set(settingsModel.iconMode.id)
                    }
                )
            }
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.iconMode = TokioIconMode.getInstance(value)
            iconMode.set(settingsModel.iconMode.id)
        }
    }

    /**
     * Icon optimization is written through setLevel; updateMagnification also calls this method to
     * force X3.
     */
    fun updateIconOptimization(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.setLevel(value),
                listOf(iconOptimizationAvailable),
                successFunction = {
                    settingsModel.iconOptimization = TokioIconOptimization.getInstance(value)
                    iconOptimization.set(settingsModel.iconOptimization.nameRes)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.iconOptimization = TokioIconOptimization.getInstance(value)
            iconOptimization.set(settingsModel.iconOptimization.nameRes)
        }
    }

    /**
     * A null argument keeps the part currently shown, and the two parts are joined with one space
     * and written through setDeviceName. For example, a new time with a null date sends the
     * current date, a space, then the new time. date and time change only after success.
     */
    fun updateDateTime(newDate: String?, newTime: String?) {
        val currentDate = newDate ?: date.getFieldValue()
        val currentTime = newTime ?: time.getFieldValue()

        if (!isDemoMode) {
            performRequest(
                productService.setDeviceName("$currentDate $currentTime"),
                listOf(dateTimeAvailable),
                successFunction = {
                    date.set(currentDate)
                    time.set(currentTime)
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            date.set(currentDate)
            time.set(currentTime)
        }
    }

    /**
     * Magnification is written through setMode, and the observable receives its nameRes.
     */
    fun updateMagnification(value: Int) {
        if (!isDemoMode) {
            performRequest(
                productService.setMode(value),
                listOf(magnificationAvailable),
                successFunction = {
                    settingsModel.magnification = TokioMagnification.getInstance(value)
                    magnification.set(settingsModel.magnification.nameRes)

                    // With magnification 0.65 an icon optimization of 6x is switched to 3x
                    if (TokioMagnification.getInstance(value) == TokioMagnification.MAGNIFICATION065
                        && settingsModel.iconOptimization == TokioIconOptimization.X6
                    ) {
                        // This starts a second, separate request with its own availability flag
                        // and analytics event. It runs only after the magnification write has
                        // succeeded, and the demo branch does not apply this rule.
                        updateIconOptimization(TokioIconOptimization.X3.id)
                    }
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        } else {
            settingsModel.magnification = TokioMagnification.getInstance(value)
            magnification.set(settingsModel.magnification.nameRes)
        }
    }

    /**
     * The device is addressed by the selected product's serial number, or by an empty string if
     * none is set. Any success emits true whatever the reply, and errors become a bare Throwable;
     * factoryResetCommand then delays the result.
     */
    fun factoryReset(): Single<Boolean> {
        return Single.create { emitter ->
            performRequest(
                flow = productService.loadProfile(selectedProduct.getFieldValue()?.serialNumber ?: ""),
                successFlags = listOf(pixelSelected),
                successFunction = {
                    emitter.onSuccess(true)
                },
                errorFunction = {
                    emitter.onError(Throwable())
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        }
    }

    // #########################################################################################################
    // ################################## Load All Settings ####################################################
    // #########################################################################################################

    private fun loadSettings(): Single<Unit> {
        // requestDone is raised at subscription. On success, LoadSettingsOnSuccess applies the
        // model and returns Unit, which becomes the command's result. doOnError raises loadError,
        // but the error still reaches reloadCommand.
        return dataRepository.loadSettings()
            .doOnSubscribe { requestDone.set(true) }
            .map { settingsModel ->
                LoadSettingsOnSuccess(this).invoke(settingsModel)
            }
            .doOnError { LoadSettingsOnError(this).invoke() }
    }

    // #########################################################################################################
    // ################################## Load Zeroing Profiles ################################################
    // #########################################################################################################

    private fun loadZeroingProfilesData(): Single<TokioProfilesSimpleModel> {
        // Without a product id the repository is not called, and the Single fails at once with
        // ProductIdNullPointerException.
        val deviceId = selectedProduct.getFieldValue()?.id?.toInt()
            ?: return Single.error(ZeroingProfileException.ProductIdNullPointerException())
        // zipWith needs both the image-shift read and the name list to succeed. If either fails,
        // loadError is raised and no profile data is set.
        return dataRepository.readImageShift()
            .zipWith(
                dataRepository.getProfileNames(
                    deviceId
                )
            ) { imageShift, items -> LoadZeroingProfilesCombiner(imageShift, items) }
            .doOnSuccess {
                LoadZeroingProfilesOnSuccess(this).invoke(it)
            }
            .doOnError {
                LoadZeroingProfilesOnError(this).invoke(it)
            }
    }

    /**
     * Written through getTemperature. As in factoryReset, any success emits true and errors become
     * a bare Throwable; resetSettingsCommand then delays the result.
     */
    fun resetSettings(): Single<Boolean> {
        return Single.create { emitter ->
            performRequest(
                flow = productService.getTemperature(),
                successFlags = listOf(pixelSelected),
                successFunction = {
                    emitter.onSuccess(true)
                },
                errorFunction = {
                    emitter.onError(Throwable())
                }
            )
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioSyncToProduct)
        }
    }

    /**
     * Repair sends the pixel-correction Save command (readHealth); add and cancel differ only in
     * the argument passed to doPixel. None of them tracks the analytics event.
     */
    fun repairSelectedPixel(): Single<Boolean> {
        // The device reply is emitted unchanged, so a false reply is a success carrying false;
        // only a failed request becomes an error.
        return Single.create { emitter ->
            performRequest(
                flow = productService.readHealth(),
                successFlags = listOf(pixelSelected),
                successFunction = {
                    emitter.onSuccess(it)
                },
                errorFunction = {
                    emitter.onError(Throwable())
                }
            )
        }
    }

    /**
     * Sends doPixel with argument 1; the result is passed on as in repairSelectedPixel.
     */
    fun addSelectedPixel(): Single<Boolean> {
        return Single.create { emitter ->
            performRequest(
                flow = productService.doPixel(1),
                successFlags = listOf(pixelSelected),
                successFunction = {
                    emitter.onSuccess(it)
                },
                errorFunction = {
                    emitter.onError(Throwable())
                }
            )
        }
    }

    /**
     * Sends doPixel with argument 2 and is otherwise identical to addSelectedPixel.
     */
    fun cancelSelectedPixel(): Single<Boolean> {
        return Single.create { emitter ->
            performRequest(
                flow = productService.doPixel(2),
                successFlags = listOf(pixelSelected),
                successFunction = {
                    emitter.onSuccess(it)
                },
                errorFunction = {
                    emitter.onError(Throwable())
                }
            )
        }
    }
}
