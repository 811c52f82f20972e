/*
 * Connects a Delhi camera's BLE controller, the shared hunting WiFi manager and the product
 * repository behind one connection manager. The BLE link state, the latest Delhi BLE model and the
 * WiFi flag from observeDeviceState are combined into a ConnectionState. That state is returned
 * and also pushed into connectionState for observeConnectionEvents subscribers. The disconnect
 * methods take one snapshot of that state and pick their steps: WiFi reconnect first, then either
 * BLE disconnect or access point disable. Access point changes go through a check-then-set path
 * that turns a mismatching reported status into AccessPointChangeStatusException.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.ble.utils.BleConnectionState
import de.melledor.spo.hunting.connectivity.bluetooth.BleGlobalConnectionChecker
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiBleController
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.DelhiBluetoothModel
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController.AccessPointStatus.DISABLED
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController.AccessPointStatus.ENABLED
import de.melledor.spo.hunting.connectivity.exceptions.AccessPointChangeStatusException
import de.melledor.spo.hunting.connectivity.exceptions.AccessPointOperation.DISABLING
import de.melledor.spo.hunting.connectivity.exceptions.AccessPointOperation.ENABLING
import de.melledor.spo.hunting.connectivity.exceptions.EmptySerialNumberException
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeZone
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import de.melledor.spo.hunting.connectivity.repository.CPDelhiRepository
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject

import org.joda.time.DateTime

class CPDelhiConnectionManager(
    private val huntingWifiManager: IHuntingWifiManager,
    encryptionHelper: IEncryptionHelper,
    bleController: DelhiBleController,
    private val bleGlobalConnectionChecker: BleGlobalConnectionChecker,
    private val repository: CPDelhiRepository
) : CPBaseConnectionManager(huntingWifiManager, encryptionHelper), ICPDelhiConnectionManager {

    /**
     * Held as the interface, so the rest of the class only uses interface calls; the two streams
     * below are read from the concrete constructor parameter.
     */
    private val bleController: IDelhiBluetoothController = bleController

    /**
     * Model emissions of any other type are dropped, so combineLatest in observeConnectionState
     * only ever sees Delhi models.
     */
    private val currentDevice = bleController.bluetoothModels
        .ofType(DelhiBluetoothModel::class.java)
    private val bleConnectionState = bleController.connectionStates

    /**
     * Within this class it is only ever written as false, at the start of disconnect; isConnected
     * exposes the same instance.
     */
    private val hasWifiConnection = ObservableField<Boolean>(false)
    /**
     * Starts at None, so a new observeConnectionEvents subscriber gets a value at once instead of
     * waiting for the first combined state.
     */
    internal val connectionState = BehaviorSubject.createDefault(ConnectionState.None)

    override fun observeCurrentWifiModel(): Observable<WifiCPModel.Delhi> =
        huntingWifiManager.observeCameras()
            .ofType(WifiCPModel.Delhi::class.java)

    override fun connectedWifiStateObservable(serialNumber: String?): Observable<Boolean> {
        // Each subscription starts its own repository read; nothing is shared between subscribers.
        return Observable.create { emitter: ObservableEmitter<Boolean> ->
            if (serialNumber == null) {
                // A null serial fails the stream before any repository work starts.
                emitter.onError(EmptySerialNumberException())
                return@create
            }
            // setDisposable ties the repository subscription to the downstream one. Each
            // productSettings value is compared with getIpAddress() to get the flag.
            emitter.setDisposable(repository.productSettings
                .flatMap { ssid ->
                    Single.just(getIpAddress() == ssid)
                }
                .subscribe(
                    { connected ->
                        if (connected) {
                            // Only on a match is the camera remembered under this serial, which
                            // later makes observeCameras report a Delhi.
                            huntingWifiManager.rememberCamera(WifiCPModel.Delhi(serialNumber))
                        }
                        emitter.onNext(connected)
                    },
                    {
                        // A repository error becomes a single false value; the emitter is not
                        // errored or completed.
                        emitter.onNext(false)
                    }
                ))
        }
    }

    override fun observeConnectionEvents(): Observable<ConnectionState> =
        connectionState.hide()

    /**
     * combineLatest emits nothing until each of the three sources has emitted once. After that, an
     * emission from any source recomputes the state.
     */
    override fun observeConnectionState(serialNumber: String): Observable<ConnectionState> =
        Observable.combineLatest(
            bleConnectionState,
            currentDevice,
            observeDeviceState(serialNumber),
            Function3<BleConnectionState, DelhiBluetoothModel, Boolean, ConnectionState> { state, model, isWifiConnected ->
                // the combined state is also pushed to the connection state subject
                val newState = if (state == BleConnectionState.Connected && model.serial == serialNumber) {
                    // Example: link Connected, model.serial "A", serialNumber "A" and WiFi flag
                    // true gives BluetoothWifi. The same values with model.serial "B" give None.
                    if (isWifiConnected) ConnectionState.BluetoothWifi else ConnectionState.Bluetooth
                } else {
                    ConnectionState.None
                }
                // This runs once per emission for every subscription, including the ones made by
                // disconnect and disconnectWifi.
                connectionState.onNext(newState)
                newState
            })

    override fun observeBleConnectionState(): Observable<BleConnectionState> =
        bleConnectionState

    override fun observeCurrentDevice(): Observable<DelhiBluetoothModel> =
        currentDevice

    override fun observeScanResults(serialNumber: String): Observable<Boolean> =
        connectedWifiStateObservable(serialNumber)

    override fun getBatteryLevel(): Single<Int> =
        bleController.readBatteryLevel()

    override fun getSignalStrength(): Single<Int> =
        bleController.readFirmwareVersion()

    override fun getDeviceTime(): Single<DateTime> =
        bleController.readDateTime()

    override fun getFirmwareVersion(): Single<Int> =
        bleController.readFirmwareVersion()

    override fun isWifiEnabled(): Boolean =
        huntingWifiManager.isEnabled()

    /**
     * The Delhi pairs with the BLE link itself: this completes once the link reports Connected.
     */
    override fun pairDevice(): Completable =
        bleConnectionState.filter { it is BleConnectionState.Connected }.firstOrError().ignoreElement()

    override fun getWlanCredentials(): Single<WlanCredentials> =
        bleController.readWlanCredentials()

    override fun setDeviceTime(timeZone: DelhiTimeZone, dateTime: DateTime): Single<DateTime> =
        bleController.syncDateTime(timeZone, dateTime)

    override fun disconnectWifi(): Single<Unit> =
        huntingWifiManager.reconnect()

    /**
     * firstOrError acts on one snapshot of the combined state. If that state never emits, the
     * Completable never finishes.
     */
    override fun disconnect(serialNumber: String): Completable =
        observeConnectionState(serialNumber)
            .firstOrError()
            .flatMapCompletable {
                // Cleared before the branch is chosen, so it is false even for None or when the
                // later steps fail.
                hasWifiConnection.set(false)
                when (it) {
                    ConnectionState.None -> Completable.complete()
                    // None is pushed directly so event observers see the drop without waiting for
                    // the combined stream to recompute.
                    ConnectionState.Bluetooth -> bleController.disconnect()
                        .doOnComplete { connectionState.onNext(ConnectionState.None) }
                    // The WiFi reconnect runs first; its Unit result is discarded before the BLE
                    // link is closed.
                    ConnectionState.BluetoothWifi -> huntingWifiManager.reconnect()
                        .flatMapCompletable {
                            bleController.disconnect()
                                .doOnComplete { connectionState.onNext(ConnectionState.None) }
                        }
                }
            }

    /**
     * The BLE link is left up here; both Bluetooth states take the same path.
     */
    override fun disconnectWifi(serialNumber: String): Completable =
        observeConnectionState(serialNumber)
            .firstOrError()
            .flatMapCompletable {
                when (it) {
                    ConnectionState.None -> Completable.complete()
                    ConnectionState.Bluetooth,
                    ConnectionState.BluetoothWifi -> huntingWifiManager.reconnect()
                        .flatMapCompletable {
                            // If the reconnect or the disable fails, the onErrorResumeNext below
                            // tries one more disable and then re-emits the first error. If that
                            // extra attempt also fails, its own error is emitted instead.
                            disableAccessPoint()
                        }.onErrorResumeNext { e ->
                            disableAccessPoint().andThen(Completable.error(e))
                        }
                }
            }

    /**
     * The enabled state is read first, and a change is only requested when it is on, so an access
     * point that is already off costs one read.
     */
    private fun disableAccessPoint(): Completable =
        bleController.checkAccessPointEnabled()
            .flatMapCompletable { wifiEnabled ->
                if (wifiEnabled) {
                    setFinalAccessPointStatus(false)
                } else {
                    Completable.complete()
                }
            }


    /**
     * Example: enable true with a reported status of DISABLED gives
     * AccessPointChangeStatusException(ENABLING). A reported ENABLED completes.
     */
    private fun setFinalAccessPointStatus(enable: Boolean) =
        bleController.changeAccessPointStatus(if (enable) ENABLED else DISABLED)
            .flatMapCompletable { status ->
                when (status) {
                    DISABLED ->
                        if (enable) Completable.error(AccessPointChangeStatusException(ENABLING))
                        else Completable.complete()
                    ENABLED ->
                        if (enable) Completable.complete()
                        else Completable.error(AccessPointChangeStatusException(DISABLING))
                }
            }

    override fun isConnected(): ObservableField<Boolean> = hasWifiConnection

    override fun isBluetoothConnected(): Boolean {
        return bleGlobalConnectionChecker.isConnected()
    }

    /**
     * Looks only at the first value from observeCameras. An error, including an empty stream under
     * firstOrError, gives false.
     */
    override fun isAnyOtherWifiDeviceConnected(serialNumber: String): Single<Boolean> =
        huntingWifiManager.observeCameras().firstOrError()
            .map {
                when (it) {
                    is WifiCPModel.Singapur,
                    is WifiCPModel.Sentosa,
                    is WifiCPModel.Dti4,
                    is WifiCPModel.Tokio -> true
                    is WifiCPModel.Delhi -> false
                    // None is matched by equality rather than a type check, like the other
                    // branches that have no is.
                    WifiCPModel.None -> {
                        false
                    }
                }
            }.onErrorResumeNext { Single.just(false) }


    /**
     * Both actions forward to the BLE controller and pass its Int result through unchanged.
     */
    override fun primaryAction(): Single<Int> = bleController.factoryReset()

    override fun secondaryAction(): Single<Int> = bleController.formatMemory()

    /**
     * Mirrors disableAccessPoint: when the access point is already on, it completes without a
     * write.
     */
    override fun enableAccessPoint(): Completable =
        bleController.checkAccessPointEnabled().flatMapCompletable { wifiEnabled ->
            if (wifiEnabled) {
                Completable.complete()
            } else {
                setFinalAccessPointStatus(true)
            }
        }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
