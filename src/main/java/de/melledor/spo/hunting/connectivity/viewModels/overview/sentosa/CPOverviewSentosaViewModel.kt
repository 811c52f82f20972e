/*
 * Backs a device overview screen for a connected product, exposing its connection, battery,
 * access-point password and firmware status as data-binding observables plus one Rx stream. The
 * device model comes from the root view model's selected model, and nothing about the device is
 * watched until that model is known. Screen actions call loadBattery, updatePassword and
 * updateFirmwareAvailabilityInfo, or run disconnectCommand, and each of these talks to the
 * connection manager and writes its outcome back into the observables. All subscriptions are added
 * to disposeBag, so they share the view model's lifetime.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.DisconnectingFailureException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaDataException
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.dashboard.models.FirmwareListModel
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.preferences.SentosaPreferences
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.subscribeSingle
import de.melledor.spo.hunting.shared.extensions.subscribeSingleWith
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.helpers.SentosaFirmwareHelper
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import de.melledor.spo.hunting.shared.wrappers.Resource

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CPOverviewSentosaViewModel(
    root: CPOverviewSentosaRootViewModel,
    sentosaConnectionManager: ICPSentosaConnectionManager,
    service: ConnectedProductsService,
    encryptionHelper: CPEncryptionHelper,
    internal val sentosaPreferences: SentosaPreferences,
    private val preferenceHelper: PreferenceHelper
) : BaseViewModel() {

    /**
     * Reason passed to disconnectCommand and emitted back on success; only MANUAL_CLICK can turn a
     * still-streaming device into a failure.
     */
    enum class DisconnectionCause {
        MANUAL_CLICK, DELETE_DEVICE, CHANGE_PASSWORD, LOST_CONNECTION
    }

    internal val connectionManager: ICPSentosaConnectionManager = sentosaConnectionManager
    private val connectedProductService: IConnectedProductService = service
    private val encryptionHelper: IEncryptionHelper = encryptionHelper

    val sentosaModel = root.selectedModel
    val connected = ObservableBoolean(false)
    val defaultPasswordState = sentosaConnectionManager.getConnectedState()
    val defaultPasswordFlag = root.isDemoModel()
    val batteryLevel = ObservableInt()
    val batteryAvailable = ObservableBoolean(false)

    /**
     * Holds the latest battery reading or error; a BehaviorSubject replays the last value to each
     * new subscriber, and hide() keeps callers from pushing values into it.
     */
    private val batteryLevelSubject: BehaviorSubject<Resource<Int>> = BehaviorSubject.create()
    val batteryLevelStream = batteryLevelSubject.hide()

    val rootCommand: RxCommand<Unit, Unit> = root.deleteCommand
    val connecting = ObservableBoolean(false)

    /**
     * Runs disconnectFromDevice with the given cause and emits that same cause when it completes.
     */
    val disconnectCommand: RxCommand<DisconnectionCause, DisconnectionCause> =
        RxCommand<DisconnectionCause, DisconnectionCause>(this::disconnectFromDevice).disposeWith(disposeBag)
    /**
     * Progress tracker built on disconnectCommand, added to disposeBag so it lives no longer than
     * the view model.
     */
    val disconnectProgress = RxCommandProgress(disconnectCommand).apply { addTo(disposeBag) }
    val updatingPassword = ObservableBoolean(false)
    val passwordUpdateState = ObservableField<Resource<Boolean>>()

    val connectionState = sentosaConnectionManager.observeNetworkState()
    val firmwareCheckInProgress = ObservableBoolean(false)
    val firmwareUpToDate = ObservableBoolean(false)
    val firmwareUpdateAvailable = ObservableBoolean(false)

    val productName = ObservableField<String>("")

    init {
        // The password state starts as Loading until updatePassword reports a Success or an Error.
        passwordUpdateState.set(Resource.Loading())
        // When the model is already set, only the name and connection observation start here; the
        // firmware check in the callback below runs only on the deferred path.
        sentosaModel.getFieldValue()?.let { model ->
            productName.set(sentosaPreferences.getString(model.productNumber))
            startToObserveConnectionState(model.serialNumber)
        } ?: run {
            // The model is not available yet, so wait for it to be set
            sentosaModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                // Fires on every change of the model field, so the name refresh, the connection
                // observation and the firmware check run again for each new model value.
                override fun onPropertyChanged(observable: Observable?, i: Int) {
                    sentosaModel.getFieldValue()?.let { model ->
                        productName.set(sentosaPreferences.getString(model.productNumber))
                        startToObserveConnectionState(model.serialNumber)

                        if (!firmwareCheckInProgress.getBooleanValue()) {
                            val upToDate =
                                SentosaFirmwareHelper.isNewerVersion(model.firmwareVersion,
                                    sentosaPreferences.getString(model.productNumber)
                                )
                            // Firmware flags are only touched while the device is streaming;
                            // otherwise they keep their previous values.
                            if (connectionManager.isStreaming()) {
                                if (upToDate) {
                                    firmwareUpToDate.set(true)
                                    firmwareUpdateAvailable.set(false)
                                } else {
                                    firmwareUpToDate.set(false)
                                    // A missing or malformed cached list parses to null, so
                                    // firmwareUpdateAvailable stays unchanged rather than being
                                    // set to false.
                                    val firmwareList = try {
                                        GsonFactory.gson.fromJson(
                                            preferenceHelper.getString("FIRMWARE_LIST"),
                                            FirmwareListModel::class.java
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                    firmwareList?.let {
                                        val productNumber = sentosaModel.getFieldValue()?.productNumber ?: ""
                                        val firmwareVersion = sentosaModel.getFieldValue()?.firmwareVersion ?: ""
                                        firmwareUpdateAvailable.set(
                                            SentosaFirmwareHelper.isUpdateAvailable(
                                                it,
                                                productNumber,
                                                firmwareVersion
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Each emitted boolean from the manager becomes the connected flag; errors are only logged,
     * which ends this subscription.
     */
    private fun startToObserveConnectionState(serial: String) {
        connectionManager.observeDeviceState(serial)
            .subscribe({ conn ->
                connected.set(conn)
                // ObservableBoolean.set notifies only when the value differs, so this forces bound
                // views to refresh even when the same state is emitted again.
                connected.notifyChange()
            }, { e ->
                Timber.e("Connection flag error: " + e.message)
            })
            .disposeWith(disposeBag)
    }

    /**
     * Waits seven seconds after the disconnect call succeeds before checking streaming, giving the
     * device time to drop its stream. For example, a MANUAL_CLICK while still streaming fails with
     * DisconnectingFailureException, while LOST_CONNECTION in the same state emits
     * LOST_CONNECTION.
     */
    private fun disconnectFromDevice(cause: DisconnectionCause): Single<DisconnectionCause> {
        return connectionManager.disconnect().delay(7, TimeUnit.SECONDS)
            .flatMap {
                if (connectionManager.isStreaming() && cause == DisconnectionCause.MANUAL_CLICK) {
                    Single.error<DisconnectionCause>(DisconnectingFailureException())
                } else {
                    Single.just(cause)
                }
            }
    }

    /**
     * A null passphrase becomes an empty string and so counts as non-default. With the default
     * passphrase, the result is the inverse of the boolean stored under the device serial number,
     * so true means that flag is not set.
     */
    fun isDefaultPassword(): Single<Boolean> {
        return connectionManager.getWirelessServer()
            .map { model ->
                model.wifiApPassphrase ?: ""
            }
            .map { password ->
                // Factory default access point passphrase
                if (password == "12345678") {
                    !sentosaPreferences.getBoolean(sentosaModel.getFieldValue()?.serialNumber ?: "")
                } else {
                    false
                }
            }
    }

    /**
     * The success and error values are pushed into the subject before observeOn, so they arrive on
     * whatever thread readBatteryLevel emits on, not on the main thread.
     */
    fun loadBattery() {
        connectionManager.readBatteryLevel()
            .map { it.percentage.toInt() }
            .doOnSuccess { batteryLevelSubject.onNext(Resource.Success(it)) }
            .doOnError { throwable ->
                batteryLevelSubject.onNext(Resource.Error(throwable))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeSingle()
            .disposeWith(disposeBag)
    }

    /**
     * Writes the flag under the model's product number; the key is null when no model is set.
     */
    fun setDefaultPasswordFlag(value: Boolean) {
        sentosaPreferences.putBoolean(sentosaModel.getFieldValue()?.productNumber, value)
    }

    /**
     * Reads the current wireless configuration, replaces only the passphrase and writes the whole
     * configuration back, so other access-point settings are kept as the device reported them.
     */
    fun updatePassword(password: String) {
        passwordUpdateState.set(Resource.Loading())
        updatingPassword.setBooleanValue(true)
        connectionManager.getWirelessServer()
            .map { model ->
                model.copy(wifiApPassphrase = password)
            }
            .flatMap { model ->
                connectionManager.putWirelessServer(model)
            }
            .subscribe({ (wirelessConfig, response) ->
                val state: Resource<Boolean> = if (response.isValid()) {
                    // The encrypted passphrase is taken from the configuration returned after the
                    // write, not from the password argument.
                    val encryptedPassword = wirelessConfig.wifiApPassphrase?.let {
                        encryptionHelper.encrypt(it)
                    }
                    // The in-memory model and the stored product are both updated, and only when a
                    // model is present; Success is still reported when it is absent.
                    sentosaModel.getFieldValue()?.let { model ->
                        val updatedModel = model.copy(password = encryptedPassword)
                        sentosaModel.setFieldValue(updatedModel)
                        connectedProductService.saveConnectedProduct(updatedModel)
                    }
                    Resource.Success(true)
                } else {
                    // A response that is not valid is reported as SentosaDataException even though
                    // the request itself did not fail.
                    Resource.Error(SentosaDataException())
                }
                passwordUpdateState.set(state)
                updatingPassword.setBooleanValue(false)
            }, { throwable ->
                updatingPassword.setBooleanValue(false)
                passwordUpdateState.set(Resource.Error(throwable))
            })
            .disposeWith(disposeBag)
    }

    fun updateFirmwareAvailabilityInfo() {
        // Returns early while a check is flagged as running.
        if (firmwareCheckInProgress.getBooleanValue()) return

        // Opens a session to read the device's software version and compares it with the version
        // string stored under the product number. upToDate set to true clears
        // firmwareUpdateAvailable; otherwise the cached list decides.
        connectionManager.createSession()
            .subscribeSingleWith { result ->
                val upToDate =
                    SentosaFirmwareHelper.isNewerVersion(result.softwareVersion,
                        sentosaPreferences.getString(sentosaModel.getFieldValue()?.productNumber)
                    )
                if (upToDate) {
                    firmwareUpToDate.set(true)
                    firmwareUpdateAvailable.set(false)
                } else {
                    firmwareUpToDate.set(false)
                    val firmwareList = try {
                        GsonFactory.gson.fromJson(
                            preferenceHelper.getString("FIRMWARE_LIST"),
                            FirmwareListModel::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                    // Unlike the callback in init, this path also stores the update result under
                    // the product number in the preferences.
                    firmwareList?.let {
                        val productNumber = sentosaModel.getFieldValue()?.productNumber ?: ""
                        val firmwareVersion = sentosaModel.getFieldValue()?.firmwareVersion ?: ""
                        val isUpdateAvailable = SentosaFirmwareHelper.isUpdateAvailable(it, productNumber, firmwareVersion)
                        firmwareUpdateAvailable.set(isUpdateAvailable)
                        sentosaPreferences.putBoolean(sentosaModel.getFieldValue()?.productNumber, isUpdateAvailable)
                    }
                }
            }.disposeWith(disposeBag)
    }
}
