/*
 * Drives the overview screen for one connected device, working from the model held by the root
 * view model. Construction starts watching the connection state and starts a firmware sync. When
 * the password flag turns true, a single password fetch either opens the change-password dialog or
 * starts a chain: battery level, then storage info, then the update-flow query, then firmware
 * availability, each step starting when the previous one completes. Commands wrap the disconnect
 * check, serial verification, connecting and duplicate detection as Rx singles. Observable flags,
 * shared with the bindings, carry connection, initialization and firmware state; the legacy flow
 * skips all device observation.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.relay.PromiseCommand
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.fire
import de.melledor.spo.hunting.command.shared.pipeThen
import de.melledor.spo.hunting.command.shared.toPromise
import de.melledor.spo.hunting.core.extensions.toSingle
import de.melledor.spo.hunting.connectivity.exceptions.DisconnectingFailureException
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4Navigator
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.ICPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.repository.ICPDti4DataRepository
import de.melledor.spo.hunting.core.extensions.isTrue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.core.extensions.valueOrNull
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.dashboard.models.SyncCPFirmwareApiModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.api.udp.IUDPRequestInterface
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.helpers.FirmwareHelper
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.helpers.SingapurFirmwareCheckResult
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable as RxObservable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.jdeferred.Promise
import timber.log.Timber

/**
 * Wi-Fi manager calls are delegated to the injected huntingWifiManager, so the view model exposes
 * that interface without forwarding code. Commands and subscriptions are added to disposeBag from
 * BaseViewModel, which ties their lifetime to this instance.
 */
class CPOverviewDti4ViewModel(
        private val root: CPOverviewDti4RootViewModel,
        internal val dti4ConnectionManager: ICPDti4ConnectionManager,
        private val huntingWifiManager: IHuntingWifiManager,
        private val service: IConnectedProductService,
        private val preferenceHelper: PreferenceHelper,
        internal val firmwareUpdater: ICPDti4FirmwareUpdater,
        private val encryptionHelper: IEncryptionHelper,
        private val navigator: ICPOverviewDti4Navigator,
        private val assetsUpdater: AssetsUpdater,
        private val singapurPreferences: SingapurPreferences,
        private val connectedService: IApiConnService,
        private val repository: ICPDti4DataRepository,
        internal val udpService: IUDPRequestInterface,
        private val settingsService: ITCPRequestInterface
) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {

    /**
     * Property for checking whether a firmware update is running
     */
    var firmwareUpdateRunning = false

    /**
     * Command for disconnecting from device
     */
    val checkCommand = RxCommand<Unit, Unit>(::disconnectFromDevice).also { disposeBag.add(it) }

    /**
     * Progress of disconnecting from device
     */
    val checkProgress = RxCommandProgress(checkCommand).apply { addTo(disposeBag) }

    /**
     * Command for verifying device
     */
    val verifyCommand = RxCommand<Unit, String>(::verifyDti4).also { disposeBag.add(it) }

    /**
     * Progress of verifying device
     */
    val verifyProgress = RxCommandProgress(verifyCommand).apply { addTo(disposeBag) }

    /**
     * Command for connection to device
     */
    val connectCommand = RxCommand<Unit, Unit>(::connectToDevice).also { disposeBag.add(it) }

    /**
     * Command for checking if device is already added
     */
    val checkAddedCommand = RxCommand<String, Boolean>(::checkIfDeviceIsAdded).also { disposeBag.add(it) }

    /**
     * Command for syncing firmware info of the device
     */
    private val checkDti4Command = PromiseCommand(::checkDti4)

    /**
     * Exposes the root's send command so bindings on this screen can trigger it directly.
     */
    val deleteCommand = root.sendCommand

    /**
     * Exposes the root's save command in the same way.
     */
    val changeModelCommand = root.saveCommand

    /**
     * Property for connection state
     */
    @get:JvmName("isDeviceConnected")
    val isConnected = ObservableBoolean(false)

    /**
     * Property for checking is password is checked
     */
    val isPasswordChecked = ObservableBoolean(false)

    /**
     * Property for checking if is initialized
     */
    val isInitialized = ObservableBoolean(false)

    /**
     * Property for availability of firmware
     */
    val isFirmwareAvailable = ObservableBoolean(false)

    /**
     * Property for check if should block updating progress
     */
    val isFirmwareBlocked = ObservableBoolean(false)

    /**
     * Property for firmware checking states
     */
    val isFirmwareChecking = ObservableBoolean(false)

    /**
     * Property for availability of firmware for the new update flow
     */
    val isUpdateNewFlow = ObservableBoolean(false)

    /**
     * Whether the check for a forced password change may still run
     */
    val shouldCheckPassword = ObservableBoolean(true)

    /**
     * Property for firmware info
     */
    val firmwareInfo = ObservableField("")

    /**
     * Property for device battery level
     */
    val batteryLevel = ObservableInt(-1)

    /**
     * Contains if the sd card is available or not
     */
    val sdCardAvailable = ObservableInt(0)

    /**
     * Blocks repeated battery status requests; reset when disconnecting fails
     */
    val isDisconnecting = ObservableBoolean(false)

    /**
     * Property WIFI connection state
     */
    val isWifiConnected = ObservableBoolean(false)

    /**
     * Whether movement alerts were discovered
     */
    val isMovementAlertsFound = ObservableBoolean(false)

    /**
     * Property of device model
     */
    val deviceModel = root.model

    /**
     * Indicates if this device only obtains legacy support
     */
    val isLegacyFlow = root.isUnsaved()

    /**
     * Kotlin runs property initializers and init blocks top to bottom, so this block must stay
     * below the properties that initModel reads, such as deviceModel and isLegacyFlow.
     */
    init {
        initModel()

        // Runs the firmware sync once per view model instance.
        checkDti4Command.fire()
    }

    /**
     * Requests firmware sync for both firmware variants once the device model is available
     */
    private fun checkDti4(unit: Unit): Promise<SyncCPFirmwareApiModel?, Throwable, Int> =
            root.model.toSingle().toPromise().pipeThen {
                // The lambda's value is its last expression, so the promise passed on is the one
                // from the false check. The true check is started, but its result is not part of
                // the returned chain.
                requestSyncFirmware(true)
                requestSyncFirmware(false)
            }

    /**
     * Without a product number no request is made and a Deferred already resolved with null is
     * returned, so callers still get a completed promise. The cast is unchecked.
     */
    private fun requestSyncFirmware(singapurFirmwareCheck: Boolean): Promise<SyncCPFirmwareApiModel?, Throwable, Int> =
            deviceModel.valueOrNull()?.productNumber?.let {
                assetsUpdater.checkSingapurUpdate(it to singapurFirmwareCheck) as Promise<SyncCPFirmwareApiModel?, Throwable, Int>
            } ?: Deferred<SyncCPFirmwareApiModel?>().resolve(null)

    /**
     * flatMap defers reading isConnected until subscription, so each run sees the state at that
     * moment. While the device is still connected, the command fails with
     * DisconnectingFailureException and clears isDisconnecting so refreshBatteryStatus can run
     * again; otherwise it completes with Unit.
     */
    private fun disconnectFromDevice(unit: Unit): Single<Unit> = Single.just(unit).flatMap {
        if (isConnected.isTrue()) {
            isDisconnecting.setBooleanValue(false)
            Single.error<Unit>(DisconnectingFailureException())
        } else {
            Single.just(Unit)
        }
    }

    /**
     * Emits the model's serial number, or an empty string when there is no model. On an error, the
     * serial number is looked up in the stored list of reset devices: a listed device fails with
     * ProductResetedException, any other rethrows the original error. A missing list counts as
     * empty.
     */
    private fun verifyDti4(unit: Unit): Single<String> =
            Single.fromCallable { deviceModel.valueOrNull()?.serialNumber.orEmpty() }
                    .onErrorResumeNext { e: Throwable ->
                        val resetedList = preferenceHelper.getList(String::class.java, "huntingapp:connectivity.dti4_reseted_list")
                                ?: emptyList()
                        Single.error<String>(
                                if (resetedList.contains(deviceModel.get()?.serialNumber)) ProductResetedException() else e
                        )
                    }

    /**
     * The current model's serial number is captured once, when the command runs and before the
     * product list is fetched.
     */
    private fun checkIfDeviceIsAdded(serialNumber: String): Single<Boolean> {
        val currentSerialNumber = deviceModel.valueOrNull()?.serialNumber
        // A match counts only for another device. With current serial "A", asking for "A" yields
        // false even when "A" is in the list, while asking for a listed "B" yields true. With no
        // current model, any listed match yields true.
        return service.fetchConnectedProducts().map { list ->
            list.any { it.serialNumber == serialNumber && it.serialNumber != currentSerialNumber }
        }
    }

    /**
     * Used to discover movement alerts functionality
     */
    fun discoverMovementAlerts() {
        // Once discovery has succeeded with true, later calls return without a network request.
        // After a false result or an error, the next call discovers again.
        if (isMovementAlertsFound.isTrue()) {
            return
        }

        // Discovery runs on the io scheduler and its result is applied on the main thread. The
        // finally step notifies bindings even when discovery fails; failures are only logged and
        // leave the flag unchanged.
        udpService.discover()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isMovementAlertsFound.notifyChange() }
                .doFinally(Dti4Action(1, this))
                .subscribe({
                    isMovementAlertsFound.set(it)
                    isMovementAlertsFound.notifyChange()
                }, {
                    Timber.e("discovering device has failed: " + it.message)
                }).disposeWith(disposeBag)
    }

    /**
     * Legacy devices skip observation, the password check and the version check, and are simply
     * marked initialized.
     */
    internal fun initModel() {
        if (!isLegacyFlow) {
            // If the model is already present, observation starts at once; otherwise a callback
            // waits for it. The callback is never removed, so each later change that leaves a
            // non-null model starts another observation for that serial number.
            deviceModel.valueOrNull()?.let {
                startToObserveConnectionState(it.serialNumber)
            } ?: deviceModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    deviceModel.get()?.let {
                        startToObserveConnectionState(it.serialNumber)
                    }
                }
            })

            // Only registers a listener here; the password fetch waits until isPasswordChecked
            // turns true.
            checkForForceChangePassword()

            root.checkVersionCommand.executeCommand()
        } else {
            isInitialized.set(true)
            isInitialized.notifyChange()
        }
    }

    /**
     * Opens the password change when the device still uses the default password
     */
    private fun checkForForceChangePassword() {
        // observeBoolean reacts to changes of isPasswordChecked, and only a true value leads
        // further.
        isPasswordChecked.observeBoolean { isChecked ->
            if (isChecked) {
                if (shouldCheckPassword.isTrue()) {
                    // doOnSubscribe clears shouldCheckPassword as soon as the fetch starts, so
                    // another true value of isPasswordChecked does not start a second fetch.
                    // Nothing in this class sets the flag back to true.
                    service.getDti4Password()
                            .doOnSubscribe { shouldCheckPassword.set(false) }
                            .subscribeOnSuccess {
                                // The dialog is shown only when the device returns the default
                                // password and no flag is stored in the preferences under its
                                // serial number. An empty key is used when the model is missing.
                                val isLatestPassword = PASSWORD == it.passwd && !singapurPreferences.getBoolean(deviceModel.valueOrNull()?.serialNumber ?: "")
                                if (isLatestPassword) {
                                    navigator.showChangePasswordDialog()
                                } else {
                                    // The callback runs from the battery request's finally step,
                                    // so storage info follows whether the battery request
                                    // succeeded or failed. If the battery refresh is skipped
                                    // because the device is disconnected or a request is pending,
                                    // the callback never runs and the chain stops here.
                                    refreshBatteryStatus {
                                        getStorageInfo()
                                    }
                                }
                            }
                            .disposeWith(disposeBag)
                }
            }
        }
    }

    private fun getStorageInfo() {
        repository.getStorageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnSuccess {
                    // The firmware check starts only after storage info succeeds, which continues
                    // the chain begun by the password check.
                    sdCardAvailable.set(it.available)
                    checkUpdateFlowVersion()
                }
                .disposeWith(disposeBag)
    }

    /**
     * The boolean from getBasicInfo becomes the singapurFirmwareCheck flag for the availability
     * check. If no answer arrives within one second, or the request fails, false is used.
     */
    fun checkUpdateFlowVersion() {
        repository.getBasicInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(1, TimeUnit.SECONDS)
                .subscribe(
                        {
                            updateFirmwareAvailabilityInfo(it)
                        }, {
                    updateFirmwareAvailabilityInfo(false)
                }
                )
                .disposeWith(disposeBag)
    }

    /**
     * Asks the same question as checkUpdateFlowVersion but hands the answer to the caller. Exactly
     * one callback runs per call, and the old flow is chosen on error or after the one-second
     * timeout.
     */
    fun isNewUpdateFlow(
            newFlowCallback: () -> Unit,
            oldFlowCallback: () -> Unit
    ) {
        repository.getBasicInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(1, TimeUnit.SECONDS)
                .subscribe(
                        {
                            if (it) newFlowCallback() else oldFlowCallback()
                        }, {
                    oldFlowCallback()
                }
                )
                .disposeWith(disposeBag)
    }

    /**
     * function is the follow-up to run once a battery request ends. It is not called when the
     * request is skipped.
     */
    fun refreshBatteryStatus(function: (() -> Unit)?) {
        // Skips when not connected or a battery request is already pending. isDisconnecting is
        // cleared once the request ends.
        if (!isConnected.isTrue() || isDisconnecting.isTrue()) {
            return
        }

        // Set before the request and cleared in doFinally, so at most one battery request from
        // this method is in flight at a time. disconnectFromDevice also clears it.
        isDisconnecting.set(true)
        settingsService.requestBatteryLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    isDisconnecting.set(false)
                    function?.invoke()
                }
                .doOnError {
                    // -1 matches the initial value of batteryLevel and is stored when the request
                    // fails.
                    batteryLevel.setIntValue(-1)
                }
                .subscribeOnSuccess {
                    batteryLevel.setIntValue(it.value)
                }
                .disposeWith(disposeBag)
    }

    /**
     * Establishing connection to device
     */
    internal fun connectToDevice(unit: Unit): Single<Unit> = Single.create<String> {
        // Single.create reads the serial number at subscription time, so a model that arrives
        // after construction is still picked up. A missing model yields an empty serial number.
        it.onSuccess(deviceModel.valueOrNull()?.serialNumber.orEmpty())
    }.flatMap {
        // The password is null when the model is missing.
        dti4ConnectionManager.connectWifi(it, deviceModel.valueOrNull()?.password, true)
    }

    /**
     * Initializing monitor for connection state
     */
    private fun startToObserveConnectionState(serialNumber: String?) {
        // distinctUntilChanged passes on only changes of the connection state, so repeated equal
        // values do not re-run the updates below.
        dti4ConnectionManager.observeDeviceState(serialNumber.orEmpty())
                .distinctUntilChanged()
                .subscribe({ isConnected ->
                    this.isConnected.setBooleanValue(isConnected)
                    this.isConnected.notifyChange()

                    // Only notifies, so bindings that combine shouldCheckPassword with the
                    // connection state are re-evaluated.
                    shouldCheckPassword.notifyChange()

                    // The first emission marks the screen initialized, whatever the connection
                    // state is.
                    isInitialized.set(true)
                    isInitialized.notifyChange()

                    // isWifiConnected mirrors isConnected here without its own notifyChange call.
                    isWifiConnected.set(isConnected)
                }, {
                    // On error the stream ends and isConnected keeps its last value.
                    // Initialization is still marked, so the initialized flag does not depend on
                    // the stream succeeding.
                    shouldCheckPassword.notifyChange()

                    isInitialized.set(true)
                    isInitialized.notifyChange()
                })
                .disposeWith(disposeBag)
    }

    /**
     * Starts firmware update
     */
    fun updateFirmware(): RxObservable<CPDti4FirmwareUpdater.FirmwareUpdateStates> =
            firmwareUpdater.updateFirmware(deviceModel).doOnNext {
                // The started check comes first, so a state that reports both started and finished
                // sets firmwareUpdateRunning to true. Other states leave it unchanged.
                when {
                    it.isStarted() -> firmwareUpdateRunning = true
                    it.isFinished() -> firmwareUpdateRunning = false
                    else -> {
                        /** do nothing */
                    }
                }
            }

    /**
     * Updating info about availability of firmware
     */
    fun updateFirmwareAvailabilityInfo(singapurFirmwareCheck: Boolean) {
        // While a firmware check is running, both flags are cleared and notified instead, with no
        // device request.
        if (!isFirmwareChecking.isTrue()) {
            // Shows the stored firmware string for this product and flag before the device reports
            // its version.
            firmwareInfo.set(singapurPreferences.getStringWithFlag(deviceModel.valueOrNull()?.productNumber, singapurFirmwareCheck))
            firmwareInfo.notifyChange()

            // The device's version is compared with the same stored string, and the result decides
            // which of the two flags can end up true.
            service.getDti4Version().subscribeOnSuccess { latestDeviceVersion ->
                val result = FirmwareHelper.checkFirmwareVersions(
                        latestDeviceVersion.getVersion(),
                        singapurPreferences.getStringWithFlag(
                                deviceModel.valueOrNull()?.productNumber,
                                singapurFirmwareCheck
                        )
                )

                when (result) {
                    // None means the comparison found nothing to install, so the stored firmware
                    // list is checked for the new flow next.
                    SingapurFirmwareCheckResult.None -> {
                        isFirmwareAvailable.set(false)
                        preferenceHelper
                                .getString(FIRMWARE_LIST)
                                .let {
                                    // A missing or malformed stored firmware list yields null, and
                                    // isUpdateNewFlow then keeps its previous value.
                                    try {
                                        GsonFactory.gson.fromJson(it, FirmwareListModel::class.java)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                                ?.let {
                                    // The new flow is offered when the stored list reports an
                                    // update for this product and the update is not blocked. A
                                    // missing product number becomes an empty string, and a
                                    // missing firmware version falls back to the fixed string
                                    // given.
                                    isUpdateNewFlow.set(FirmwareHelper.checkFirmwareForProduct(
                                            it,
                                            deviceModel.get()?.productNumber
                                                    ?: "",
                                            deviceModel.get()?.firmwareVersion
                                                    ?: "01161313020302",
                                            singapurFirmwareCheck) != SingapurFirmwareCheckResult.None
                                            && !isFirmwareBlocked.isTrue())
                                }
                    }
                    else -> {
                        // Any other result offers the regular update and switches the new flow
                        // off. Across all branches, at most one of the two flags is true after a
                        // check.
                        isFirmwareAvailable.set(true)
                        isUpdateNewFlow.set(false)
                    }
                }

                // Both flags are notified after every check, so bindings refresh even when a value
                // did not change.
                isFirmwareAvailable.notifyChange()
                isUpdateNewFlow.notifyChange()
            }.disposeWith(disposeBag)
        } else {
            isFirmwareAvailable.set(false)
            isUpdateNewFlow.set(false)
            isFirmwareAvailable.notifyChange()
            isUpdateNewFlow.notifyChange()
        }
    }

    /**
     * Start firmware update (new update flow)
     */
    fun updateFirmwareNewFlow() =
            firmwareUpdater.updateFirmwareNewFlow(deviceModel).doOnNext {
                // Only final states clear the flag; this flow never sets firmwareUpdateRunning to
                // true itself.
                if (it.isFinalState()) {
                    firmwareUpdateRunning = false
                }
            }

    companion object {
        const val placeholderId = 0

        /**
         * Default device password that forces a password change
         */
        private const val PASSWORD = "12345678"

        /**
         * Preferences key for the JSON firmware list that updateFirmwareAvailabilityInfo reads.
         */
        private const val FIRMWARE_LIST = "FIRMWARE_LIST"
    }
}
