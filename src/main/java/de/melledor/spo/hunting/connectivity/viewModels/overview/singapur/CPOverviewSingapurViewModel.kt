/*
 * Tracks the connection of one device model, taken from the root view model, and feeds its state
 * into bound observables. For a real device, initModel subscribes to the connection state for the
 * model's serial number, registers the password-check callback and asks the root to check
 * versions; a demo model skips all of that. When isPasswordChangeRequired turns true, the device
 * password is checked. If no dialog is needed, a chain runs: battery level, then storage info,
 * then a one-second probe for the update flow, then the firmware check that sets detailsFlag and
 * statusFlag. The top-level functions after the class are step and error handlers that read and
 * write this view model's fields.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.DisconnectingFailureException
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurNavigator
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.repository.ICPSingapurDataRepository
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery.CheckIfDeviceIsAddedFunction
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.isTrue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.helpers.FirmwareHelper
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.helpers.SingapurFirmwareCheckResult
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * View model of the Singapur overview screen. The four connection steps (disconnect, verify,
 * connect, check added) run through SingapurViewModelSteps; the bound fields are read by
 * FragmentConnectedProductsSingapurOverviewBinding and its features part.
 */
class CPOverviewSingapurViewModel(
    private val root: CPOverviewSingapurRootViewModel,
    internal val connectionManager: ICPSingapurConnectionManager,
    private val huntingWifiManager: IHuntingWifiManager,
    internal val connectedProductService: IConnectedProductService,
    internal val preferenceHelper: PreferenceHelper,
    internal val firmwareUpdater: ICPSingapurFirmwareUpdater,
    private val encryptionHelper: IEncryptionHelper,
    private val navigator: ICPOverviewSingapurNavigator,
    private val assetsUpdater: AssetsUpdater,
    private val singapurPreferences: SingapurPreferences,
    private val connectedService: IApiConnService,
    private val repository: ICPSingapurDataRepository,
    internal val udpService: IUDPRequestInterface,
    private val settingsService: ITCPRequestInterface
) : BaseViewModel() {

    /**
     * Property for checking whether a firmware update is running
     */
    var firmwareUpdateRunning = false

    /**
     * Commands of the connection flow: disconnect, verify the device network, connect, check
     * whether the device is already added
     */
    val disconnectCommand = RxCommand<Unit, Unit>(SingapurViewModelSteps(this, 0x0)).also { disposeBag.add(it) }
    /**
     * The step number given to SingapurViewModelSteps picks which step a command runs. Each
     * command also goes into disposeBag along with the subscriptions below.
     */
    val verifyCommand = RxCommand<Unit, String>(SingapurViewModelSteps(this, 0x1)).also { disposeBag.add(it) }
    val connectCommand = RxCommand<Unit, Unit>(SingapurViewModelSteps(this, 0x2)).also { disposeBag.add(it) }
    val checkAddedCommand = RxCommand<String, Boolean>(SingapurViewModelSteps(this, 0x3)).also { disposeBag.add(it) }

    /**
     * This follows the progress of disconnectCommand only. wifiProgress below follows
     * verifyCommand, so runs of connectCommand and checkAddedCommand show in neither.
     */
    @JvmField
    val loadingProgress = RxCommandProgress(disconnectCommand).apply { addTo(disposeBag) }

    @JvmField
    val wifiProgress = RxCommandProgress(verifyCommand).apply { addTo(disposeBag) }

    /**
     * Shared with the root view model
     */
    val deleteCommand = root.deleteCommand
    /**
     * Both are the root's own command objects, so executing changeModelCommand here runs the
     * root's saveCommand.
     */
    val changeModelCommand = root.saveCommand

    /**
     * Device model, the root view model's selected model
     */
    @JvmField
    val singapurModel: ObservableField<SingapurModel> = root.selectedModel

    /**
     * The demo model is never connected, verified or updated
     */
    @JvmField
    var skipModelInit = root.isDemoModel()

    /**
     * It is set from each connection-state emission. refreshBatteryStatus and disconnectFromDevice
     * read it, so while it is false no battery or storage read starts.
     */
    @JvmField
    val isConnected = ObservableBoolean(false)

    /**
     * Property for firmware info
     */
    @JvmField
    val infoText = ObservableField("")

    /**
     * This mirrors isConnected without a forced notifyChange, so its listeners fire only when the
     * value actually flips.
     */
    @JvmField
    val connectedFlag = ObservableBoolean(false)

    /**
     * Availability of firmware for the new update flow
     */
    @JvmField
    val statusFlag = ObservableBoolean(false)

    /**
     * Firmware check running
     */
    @JvmField
    val overviewFlag = ObservableBoolean(false)

    /**
     * Availability of firmware
     */
    @JvmField
    val detailsFlag = ObservableBoolean(false)

    /**
     * Connection state observed at least once
     */
    @JvmField
    val wifiFlag = ObservableBoolean(false)

    /**
     * While this is true, statusFlag stays false even when the cached firmware list reports a
     * result for the product.
     */
    val isFirmwareBlocked = ObservableBoolean(false)
    /**
     * Only a change of this flag starts the password check, and a demo model never registers that
     * callback.
     */
    val isPasswordChangeRequired = ObservableBoolean(false)
    /**
     * It is cleared as soon as the password request is subscribed, and nothing in this class sets
     * it back, so the request runs at most once per view model.
     */
    val shouldCheckPassword = ObservableBoolean(true)
    /**
     * The value -1 means unknown. It is the start value and is restored whenever a battery request
     * fails.
     */
    val batteryLevel = ObservableInt(-1)
    val sdCardAvailable = ObservableInt(0)
    /**
     * Besides disconnecting, this flag marks a battery request in flight, and refreshBatteryStatus
     * does nothing while it is true.
     */
    val isDisconnecting = ObservableBoolean(false)
    val isWifiConnected = ObservableBoolean(false)

    /**
     * Kotlin runs initializers in declaration order, so this block runs after every property
     * above. Placed higher, initModel would read skipModelInit and singapurModel before they are
     * set.
     */
    init {
        initModel()
    }

    /**
     * Steps of the connection commands
     */
    internal fun connectToDevice(): Single<Unit> = Single.create<String> {
        // An empty SSID is passed when no model is set yet.
        it.onSuccess(singapurModel.getFieldValue()?.ssid.orEmpty())
    }.flatMap {
        // The model's password goes to connectWifi as is, so it is null when no model is set.
        connectionManager.connectWifi(it, singapurModel.getFieldValue()?.password, true)
    }

    /**
     * This is called once from init. A second call would register another password callback and
     * start another version check.
     */
    internal fun initModel() {
        if (!skipModelInit) {
            // With a model already set, the observation starts now; otherwise the callback below
            // waits for a change that brings one. The callback stays registered, so every later
            // change with a model present starts another subscription.
            singapurModel.getFieldValue()?.let {
                startToObserveConnectionState(it.serialNumber)
            } ?: singapurModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    singapurModel.get()?.let {
                        startToObserveConnectionState(it.serialNumber)
                    }
                }
            })

            // This is registered only for a real device, so a demo model never reaches the
            // password dialog or the battery, storage and firmware chain.
            checkForForceChangePassword()

            root.checkVersionCommand.execute(Unit)
        } else {
            // A demo model never gets a connection observation, so wifiFlag is set here directly.
            // notifyChange fires its observers even when it was already true.
            wifiFlag.set(true)
            wifiFlag.notifyChange()
        }
    }

    /**
     * Flags the password change when the device still uses the default password
     */
    private fun checkForForceChangePassword() {
        isPasswordChangeRequired.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // isPasswordChangeRequired says a check is wanted, and shouldCheckPassword stops a
                // later change from starting a second request.
                if (isPasswordChangeRequired.isTrue() && shouldCheckPassword.isTrue()) {
                    connectedProductService.getSingapurPassword()
                        .doOnSubscribe { shouldCheckPassword.set(false) }
                        .subscribe({
                            val serialNumber = singapurModel.getFieldValue()?.serialNumber ?: ""
                            // Example: a device password equal to PASSWORD with no true preference
                            // for this serial number shows the dialog. A different password, or a
                            // stored true preference, leads to the battery refresh instead.
                            if (PASSWORD == it.passwd && !singapurPreferences.getBoolean(serialNumber)) {
                                navigator.showChangePasswordDialog()
                            } else {
                                // The storage read is passed on as the follow-up.
                                // refreshBatteryStatus returns without using it when the device is
                                // not connected or a request is already running.
                                refreshBatteryStatus { getStorageInfo() }
                            }
                        }, { Timber.e(it) })
                        .addToDisposeBag(disposeBag)
                }
            }
        })
    }

    private fun getStorageInfo() {
        repository.getStorageInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                sdCardAvailable.set(it.available)
                // A successful storage read continues into the update-flow probe. A failed one
                // only logs, so the firmware flags keep their previous values.
                checkUpdateFlowVersion()
            }, { Timber.e(it) })
            .addToDisposeBag(disposeBag)
    }

    fun checkUpdateFlowVersion() {
        // The Boolean tells updateFirmwareAvailabilityInfo which stored version and which firmware
        // list check to use: true for the new flow, false for the old one.
        setUpdateFlow({ updateFirmwareAvailabilityInfo(true) }, { updateFirmwareAvailabilityInfo(false) })
    }

    /**
     * Runs newFlowCallback when the device supports the new update flow, else oldFlowCallback.
     * Errors and timeouts fall back to the old flow.
     */
    fun setUpdateFlow(newFlowCallback: () -> Unit, oldFlowCallback: () -> Unit) {
        repository.getBasicInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(1, TimeUnit.SECONDS)
            .subscribe({
                // Only the Boolean from getBasicInfo picks the new flow. A false reply behaves the
                // same as an error or a reply later than one second.
                if (it) newFlowCallback() else oldFlowCallback()
            }, {
                oldFlowCallback()
            })
            .addToDisposeBag(disposeBag)
    }

    fun refreshBatteryStatus(function: (() -> Unit)?) {
        // While disconnected or while a read is in flight, the call returns here and function is
        // dropped without running.
        if (!isConnected.isTrue() || isDisconnecting.isTrue()) {
            return
        }

        // The flag is set before the request, so a second call during it returns early.
        isDisconnecting.set(true)
        // Both doFinally actions run after success, error or disposal. RxJava runs the
        // later-chained one first, so isDisconnecting is already false when SingapurActionRunner
        // receives function.
        settingsService.requestBatteryLevel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(SingapurActionRunner(0x1, function))
            .doFinally { isDisconnecting.set(false) }
            .subscribe({
                batteryLevel.set(it.value)
            }, {
                // A failure resets the value to the unknown marker -1 rather than keeping an old
                // reading.
                batteryLevel.set(-1)
            })
            .addToDisposeBag(disposeBag)
    }

    /**
     * Announces the app to the device for movement alerts (MovementAlertService reads them), then
     * lets the password check run
     */
    fun discoverMovementAlerts() {
        // The result is ignored: success does nothing and failure only logs. doFinally hands this
        // view model to SingapurActionRunner in both cases.
        udpService.discover()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(SingapurActionRunner(0x0, this))
            .subscribe({}, { Timber.e("discovering device has failed: " + it.message) })
            .addToDisposeBag(disposeBag)
    }

    /**
     * Initializing monitor for connection state
     */
    private fun startToObserveConnectionState(serialNumber: String) {
        // Emissions are moved to the main thread, so all the observables below change there.
        connectionManager.observeDeviceState(serialNumber)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connected ->
                isConnected.set(connected)
                // set alone notifies only when the value changes. notifyChange makes isConnected
                // listeners fire on every emission, including a repeated value.
                isConnected.notifyChange()
                connectedFlag.set(connected)
                // The value is left as it is. This only re-fires the listeners of
                // shouldCheckPassword after each emission or error.
                shouldCheckPassword.notifyChange()
                wifiFlag.set(true)
                wifiFlag.notifyChange()
                isWifiConnected.set(connected)
            }, {
                // On error, isConnected, connectedFlag and isWifiConnected keep their last values.
                // Only the listener refresh and wifiFlag are updated.
                shouldCheckPassword.notifyChange()
                wifiFlag.set(true)
                wifiFlag.notifyChange()
            })
            .addToDisposeBag(disposeBag)
    }

    /**
     * Starts firmware update
     */
    fun updateFirmware(): io.reactivex.Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStates> =
        firmwareUpdater.installUpdate(singapurModel).doOnNext {
            // The flag is true for every intermediate state and false at a final one, so it
            // follows the old flow's progress.
            firmwareUpdateRunning = !it.isFinalState()
        }

    /**
     * Start firmware update (new update flow)
     */
    fun updateFirmwareNewFlow(): io.reactivex.Observable<CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow> =
        firmwareUpdater.installUpdateNewFlow(singapurModel).doOnNext {
            // This only clears the flag at a final state. It never sets it to true when the new
            // flow starts.
            if (it.isFinalState()) firmwareUpdateRunning = false
        }

    /**
     * Updating info about availability of firmware
     */
    fun updateFirmwareAvailabilityInfo(singapurFirmwareCheck: Boolean) {
        // While overviewFlag is true, no lookup runs and both flags are cleared in the else
        // branch.
        if (!overviewFlag.isTrue()) {
            val productNumber = singapurModel.getFieldValue()?.productNumber
            // The stored version is shown before the request, so infoText has a value even if
            // getSingapurVersion fails.
            val storedVersion = singapurPreferences.getStringWithFlag(productNumber, singapurFirmwareCheck)
            infoText.set(storedVersion)
            infoText.notifyChange()

            connectedProductService.getSingapurVersion()
                .subscribe({ latestDeviceVersion ->
                    when (FirmwareHelper.checkFirmwareVersions(latestDeviceVersion.getVersion(), storedVersion)) {
                        SingapurFirmwareCheckResult.None -> {
                            detailsFlag.set(false)
                            preferenceHelper.getString(FIRMWARE_LIST)
                                .let {
                                    // A missing or malformed cached list makes the parse yield
                                    // null. The let below is then skipped, so statusFlag keeps its
                                    // previous value.
                                    try {
                                        GsonFactory.gson.fromJson(it, FirmwareListModel::class.java)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                ?.let {
                                    // Example: a check result other than None, with
                                    // isFirmwareBlocked false, gives statusFlag true. A None
                                    // result or blocked firmware gives false.
                                    statusFlag.set(FirmwareHelper.checkFirmwareForProduct(
                                        it,
                                        productNumber ?: "",
                                        singapurModel.get()?.firmwareVersion ?: "",
                                        singapurFirmwareCheck) != SingapurFirmwareCheckResult.None
                                            && !isFirmwareBlocked.isTrue())
                                }
                        }
                        else -> {
                            detailsFlag.set(true)
                            statusFlag.set(false)
                        }
                    }
                    // These are notified even when set left the value unchanged, so bound views
                    // refresh after every completed check.
                    detailsFlag.notifyChange()
                    statusFlag.notifyChange()
                }, { Timber.e(it) })
                .addToDisposeBag(disposeBag)
        } else {
            // This branch clears and notifies synchronously, without any request.
            detailsFlag.set(false)
            statusFlag.set(false)
            detailsFlag.notifyChange()
            statusFlag.notifyChange()
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        /**
         * Default device password that forces a password change
         */
        private const val PASSWORD = "12345678"

        /**
         * Preference key under which the firmware list is cached as JSON.
         */
        private const val FIRMWARE_LIST = "FIRMWARE_LIST"
    }
}

/**
 * Error step of the verification: a product that was reset fails with ProductResetedException,
 * any other error is passed on.
 */
internal fun verifySingapur2(viewModel: CPOverviewSingapurViewModel): (Throwable) -> Single<String> = { throwable ->
    val resetedList = viewModel.preferenceHelper.getList(String::class.java, "huntingapp:connectivity.singapur_reseted_list")
    Single.error(if (resetedList.contains(viewModel.singapurModel.get()?.serialNumber)) ProductResetedException() else throwable)
}

/**
 * Succeeds only once the device is no longer connected.
 */
internal fun disconnectFromDevice(viewModel: CPOverviewSingapurViewModel): (Unit) -> Single<Unit> = {
    if (viewModel.isConnected.isTrue()) {
        // Clearing this flag also lifts the guard that refreshBatteryStatus checks before it
        // starts a read.
        viewModel.isDisconnecting.set(false)
        // A device that still reports as connected fails the step with
        // DisconnectingFailureException.
        Single.error(DisconnectingFailureException())
    } else {
        // The device is already disconnected, so the step succeeds at once and leaves
        // isDisconnecting untouched.
        Single.just(Unit)
    }
}

/**
 * True when another stored product has this serial number.
 */
internal fun checkIfDeviceIsAdded(serialNumber: String, currentSerialNumber: String): (List<ConnectedProductModel>) -> Boolean =
    { CheckIfDeviceIsAddedFunction(serialNumber, currentSerialNumber).invoke(it) }
