/*
 * Drives the overview screen for one Tokio device. It watches the device's connection state,
 * offers commands to connect, disconnect, verify and check whether a serial number is already
 * registered, and derives battery, firmware-update and password prompts from device responses.
 * State reaches the view through Observable fields, and each Rx subscription is tied to
 * disposeBag. Connection observation starts only for non-demo models and only once the root's
 * model is present. The Single-returning helpers are wrapped by RxCommand and use the small
 * function classes in this package for filtering and error mapping.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioProductInfo
import de.melledor.spo.hunting.shared.extensions.hexToBytes
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingTokioDialogFragment
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.IHuntingWifiManager
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioProductInfoModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioNavigator
import de.melledor.spo.hunting.connectivity.providers.ICPTokioFirmwareUpdater
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.api.tcp.ITCPRequestInterface
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiConnService
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.data.AssetsUpdater
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.subscribeWithConsumer
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.helpers.TokioFirmwareHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Implements IHuntingWifiManager by delegating to huntingWifiManager; only startScan is written
 * out explicitly.
 */
class CPOverviewTokioViewModel(
        root: CPOverviewTokioRootViewModel,
        private val tokioConnectionManager: ICPTokioConnectionManager,
        private val huntingWifiManager: IHuntingWifiManager,
        private val service: IConnectedProductService,
        val preferenceHelper: PreferenceHelper,
        val firmwareUpdater: ICPTokioFirmwareUpdater,
        private val encryptionHelper: IEncryptionHelper,
        private val navigator: ICPOverviewTokioNavigator,
        assetsUpdater: AssetsUpdater,
        private val tokioPreferences: ITokioPreferences,
        private val connectedService: IApiConnService,
        private val tokioRepository: ICPTokioDataRepository,
        private val settingsService: ITCPRequestInterface,
        private val tokioProductService: ITokioProductService
) : BaseViewModel(), IHuntingWifiManager by huntingWifiManager {

    var connectingDialog: CPConnectingTokioDialogFragment? = null

    /**
     * The disconnect succeeds only if isConnected has already turned false when the service
     * replies (see DisconnectGuard).
     */
    val disconnectCommand = RxCommand<Unit, Unit>(::disconnectFromDevice).disposeWith(disposeBag)

    val disconnectProgress = RxCommandProgress(disconnectCommand).disposeWith(disposeBag)

    /**
     * Emits the device serial number. Any failure is rewritten to ProductResetedException when the
     * current serial is on the stored reset list.
     */
    val verifyCommand = RxCommand<Unit, String>(::verifyTokio).disposeWith(disposeBag)

    val verifyProgress = RxCommandProgress(verifyCommand).disposeWith(disposeBag)


    val connectCommand = RxCommand<Unit, Unit> {
        connectToDevice()
    }.disposeWith(disposeBag)

    /**
     * Takes a serial number and emits true if a registered product already uses it, with the
     * current model's own serial excluded.
     */
    val checkDeviceCommand = RxCommand<String, Boolean>(::checkIfDeviceIsAdded).disposeWith(disposeBag)

    val sharedCommand = root.refreshCommand
    val modelCommand = root.saveCommand

    /**
     * On the JVM side the getter is named isDeviceConnected, which is how Java and data-binding
     * callers reach it.
     */
    @get:JvmName("isDeviceConnected")
    val isConnected = ObservableBoolean(false)
    val isRefreshingBattery = ObservableBoolean(false)
    val isConnecting = ObservableBoolean(false)
    val isReady = ObservableBoolean(false)
    /**
     * Starts true and is cleared on the first connected event.
     */
    val isVerifying = ObservableBoolean(true)

    /**
     * -1 means no known level, and a failed refresh sets it back to -1.
     */
    val batteryLevel = ObservableInt(-1)
    val isUpdateRequired = ObservableBoolean(false)
    val isUpdateAvailable = ObservableBoolean(false)
    val isUpdating = ObservableBoolean(false)
    val productNumber = ObservableField("")
    val tokioModel = root.model

    /**
     * Demo models skip all device observation and are marked ready at once.
     */
    val isLocal = root.isDemoModel()

    val storageUsage = ObservableInt(0)

    init {
        if (!isLocal) {
            initModel()
            checkForForceChangePassword()
        } else {
            isReady.set(true)
            isReady.notifyChange()
        }
    }

    private fun initModel() {
        val model = tokioModel.getFieldValue()
        if (model != null) {
            startObservingConnectionState(model.serialNumber)
        } else {
            // the model is not loaded yet, start observing as soon as it arrives
            tokioModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // Any property change re-reads the model, and a null value is ignored until a
                    // real model arrives.
                    val loaded = tokioModel.get()
                    if (loaded != null) {
                        startObservingConnectionState(loaded.serialNumber)
                    }
                }
            })
        }
    }

    private fun checkForForceChangePassword() {
        isConnected.observeBoolean { connected ->
            if (connected && isVerifying.getBooleanValue()) {
                // Clearing the flag before the check means later reconnects do not run it again.
                isVerifying.set(false)
                val password = tokioModel.getFieldValue()?.password
                // a device still using the factory password has to get a new one
                val forceChange = "12345678" == encryptionHelper.decrypt(password) &&
                        !tokioPreferences.isPasswordChanged(tokioModel.getFieldValue()?.serialNumber ?: "")
                // The prompt appears only when the stored password decrypts to the default and the
                // preferences hold no change record for this serial; a missing serial is looked up
                // as an empty string.
                if (forceChange) {
                    navigator.showChangePasswordDialog()
                }
            }
        }
    }

    private fun disconnectFromDevice(unit: Unit): Single<Unit> {
        // Runs the disconnect, then DisconnectGuard fails the result if the connection flag still
        // reads true.
        return tokioProductService.disconnect()
                .flatMap { DisconnectGuard(this).invoke(it) }
    }

    private fun verifyTokio(unit: Unit): Single<String> {
        return tokioProductService.getSerialNumber()
                .onErrorResumeNext(ResetErrorMapper(this))
    }

    private fun checkIfDeviceIsAdded(serialNumber: String): Single<Boolean> {
        return service.fetchConnectedProducts()
                .map(AddedDeviceFilter(serialNumber, tokioModel.getFieldValue()?.serialNumber))
    }

    fun refreshBatteryStatus(callback: (() -> Unit)?) {
        // No refresh happens without a connection, and none starts while another is still running.
        if (!isConnected.getBooleanValue()) return
        if (isRefreshingBattery.getBooleanValue()) return

        isRefreshingBattery.set(true)

        // The emitted Byte becomes the battery level. Its delivery is held back 200 ms, the work
        // runs on the io scheduler, and results reach the main thread.
        tokioProductService.resetDevice()
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on success and on error, so the flag is always cleared and
                    // the callback is always called.
                    isRefreshingBattery.set(false)
                    callback?.invoke()
                }
                .doOnError { batteryLevel.setIntValue(-1) }
                .subscribeWithConsumer { level: Byte ->
                    batteryLevel.setIntValue(level.toInt())
                }
                .disposeWith(disposeBag)

    }

    /**
     * Each call adds another subscription, which starts 100 ms after subscribe.
     */
    fun startObservingConnectionState(serial: String) {
        tokioConnectionManager.observeDeviceState(serial)
                .delaySubscription(100, TimeUnit.MILLISECONDS)
                .subscribe({ value ->
                    isConnected.setBooleanValue(value)
                    // notifyChange refreshes bindings even when the value did not change, and
                    // isVerifying is notified so its bindings re-evaluate too.
                    isConnected.notifyChange()
                    isVerifying.notifyChange()
                    isReady.set(true)
                }, { _ ->
                    isVerifying.notifyChange()
                    // On error the connection flag keeps its old value, but the screen is still
                    // marked ready so it does not stay waiting.
                    isReady.set(true)
                })
                .disposeWith(disposeBag)
    }

    override fun startScan() = huntingWifiManager.startScan()

    fun connectToDevice(): Single<Unit> {
        // fromCallable reads the serial only on subscribe and turns a missing model into an error
        // of the Single instead of a thrown exception.
        return Single.fromCallable { tokioModel.getFieldValue()!!.serialNumber }
                .flatMap { serialNumber ->
                    tokioConnectionManager.connectWifi(serialNumber, tokioModel.getFieldValue()?.password, true)
                }
    }

    fun updateFirmwareAvailabilityInfo() {

        // While an update is running, both update flags are cleared instead.
        if (!isUpdating.getBooleanValue()) {
            // Stores the saved firmware version for this product number in productNumber.
            productNumber.set(tokioPreferences.getFirmwareVersion(tokioModel.getFieldValue()?.productNumber))
            productNumber.notifyChange()

            tokioProductService.observeConnection()
                    .map { it.hexToBytes().parseToTokioProductInfo() }
                    .subscribeWithConsumer { latestDeviceVersion: TokioProductInfoModel ->
                        val firmwareVersion = latestDeviceVersion.firmwareVersion

                        val current = tokioModel.getFieldValue()
                        // Persists a copy with the reported firmware version only when it differs
                        // from the stored one.
                        if (current != null && current.firmwareVersion != firmwareVersion) {
                            service.saveConnectedProduct(current.copy(firmwareVersion = firmwareVersion))
                        }

                        val firmwareListJson = preferenceHelper.getString("FIRMWARE_LIST")
                        // A list that cannot be parsed counts as no list, so no update is offered.
                        val firmwareList: FirmwareListModel? = try {
                            GsonFactory.gson.fromJson(firmwareListJson, FirmwareListModel::class.java)
                        } catch (e: Exception) {
                            null
                        }

                        val updateVersion: String? = if (firmwareList != null) {
                            val deviceProductNumber = tokioModel.getFieldValue()?.productNumber ?: ""
                            // The first entry that lists this device's product number wins, and a
                            // null productsNumbers is treated as empty.
                            val entry = firmwareList.firstOrNull { e ->
                                (e.productsNumbers ?: emptyList()).contains(deviceProductNumber)
                            }
                            TokioFirmwareHelper.parseFirmwareDate(entry?.firmware)
                        } else {
                            null
                        }

                        // Versions are compared as integers: an update of 105 against a device
                        // value of 104 counts as newer, and any non-numeric value means no update.
                        val newerFound = updateVersion != null && try {
                            val update = Integer.parseInt(updateVersion)
                            Integer.parseInt(firmwareVersion) < update
                        } catch (e: NumberFormatException) {
                            false
                        }

                        if (newerFound) {
                            // A forced update sets only isUpdateRequired; otherwise only
                            // isUpdateAvailable is set.
                            if (tokioPreferences.isUpdateForced()) {
                                isUpdateRequired.set(true)
                                isUpdateAvailable.set(false)
                            } else {
                                isUpdateRequired.set(false)
                                isUpdateAvailable.set(true)
                            }
                        } else {
                            isUpdateRequired.set(false)
                            isUpdateAvailable.set(false)
                        }

                        isUpdateRequired.notifyChange()
                        isUpdateAvailable.notifyChange()
                    }
                    .disposeWith(disposeBag)
        } else {
            isUpdateRequired.set(false)
            isUpdateAvailable.set(false)
            isUpdateRequired.notifyChange()
            isUpdateAvailable.notifyChange()
        }
    }
}
