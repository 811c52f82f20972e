/*
 * Drives the connection to a Delhi device, first over BLE and then over the device's Wi-Fi
 * network. connectBluetoothCommand waits for a BLE Success notification; connectBluetooth then
 * reads the device info, and saveDetails writes it to the cached products. connectWlanCommand
 * joins the device network, and verifyNetworkCommand polls scan results for the expected SSID
 * within 30 seconds. fetchWifiCredentialsCommand reads the stored credentials, and
 * disconnectCommand drops the BLE link. Subscriptions go into disposeBag, so clearing the view
 * model stops any still running.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.ble.utils.BleConnectionStatus
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.bluetooth.products.delhi.IDelhiBluetoothController
import de.melledor.spo.hunting.connectivity.exceptions.WifiNetworkConnectionException
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDelhiConnectionManager
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.domain.WlanCredentials
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.timestampOf
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

class CPDelhiConnectingViewModel @Inject constructor(
    val bluetoothController: IDelhiBluetoothController,
    connectedProductsService: ConnectedProductsService,
    val connectionManager: ICPDelhiConnectionManager
) : BaseViewModel() {
    val connectedProductsService: IConnectedProductService = connectedProductsService

    init {
        // This subscription only logs connection states and nothing reacts to them. It lives until
        // disposeBag is disposed.
        val disposable = bluetoothController.observeConnectionState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ Timber.e("VM connectionState: onNext $it") },
                { Timber.e("VM connectionState: onError $it") },
                { Timber.e("VM connectionState: onComplete ") }
            )
        disposable.disposeWith(disposeBag)
    }

    val connectBluetoothCommand = RxCommand<String?, DelhiConnectionResult> { productId ->
        Single.create<DelhiConnectionResult> { emitter: SingleEmitter<DelhiConnectionResult> ->
            establishBleConnection(productId)
                .subscribe(
                    {
                        // Here this is the view model, whose controller and disposeBag
                        // connectBluetooth uses. The emitter receives either the saved result or
                        // the read or save error.
                        connectBluetooth(this, emitter)
                    },
                    {
                        Timber.e(it)
                        // tryOnError keeps a late error from reaching RxJava's global handler once
                        // the Single has already ended.
                        emitter.tryOnError(it)
                    }
                )
                .disposeWith(disposeBag)
        }
    }.disposeWith(disposeBag)

    /**
     * The 60-second timeout covers only the connectWifi Single. Waiting for the device state
     * afterwards has no time limit here.
     */
    val connectWlanCommand = RxCommand<WlanCredentials, String> { credentials ->
        Single.create<String> { emitter: SingleEmitter<String> ->
            connectionManager
                .connectWifi(credentials.ssid, credentials.password, false)
                .timeout(60, TimeUnit.SECONDS)
                // The Delhi checks its access point by the serial it is handed (its SSID), so the
                // SSID goes on as that serial; observeConnectionStatus hands on none.
                .flatMapObservable { connectionManager.observeDeviceState(credentials.ssid) }
                .subscribe({
                    // A false state is ignored and the Single keeps waiting. The first true state
                    // succeeds with the SSID.
                    if (it) emitter.onSuccess(credentials.ssid)
                }, {
                    // Any error, including the 60-second timeout, closes the connection manager
                    // before the command fails.
                    connectionManager.close()
                    emitter.tryOnError(it)
                })
                .disposeWith(disposeBag)
        }
    }.disposeWith(disposeBag)

    /**
     * Shared between the scan subscription and the timer of the current verifyNetworkCommand run.
     * It is reset to false at the start of each run.
     */
    var connectedSsidCorrect = false
    /**
     * This is a cold timer: each subscription starts its own 30-second count, so every
     * verification run gets a fresh window.
     */
    val connectionTimeoutTimer = Observable.timer(30, TimeUnit.SECONDS)

    val verifyNetworkCommand = RxCommand<String, Boolean> { credentialsSSID ->
        Single.create<Boolean> { emitter: SingleEmitter<Boolean> ->
            connectedSsidCorrect = false
            // The first scan check runs after 1 second, then every 4 seconds. A true result
            // succeeds; false results are ignored and polling goes on until the timer fires.
            val scanDisposable = Observable.interval(1, 4, TimeUnit.SECONDS)
                .flatMap { connectionManager.observeScanResults(credentialsSSID) }
                .subscribe({
                    // Checks start at 1, 5, 9 and so on up to 29 seconds, so at most eight begin
                    // before the timer fires.
                    connectedSsidCorrect = it
                    if (it) {
                        emitter.onSuccess(it)
                    }
                }, {
                    emitter.tryOnError(it)
                })
            scanDisposable.disposeWith(disposeBag)
            // Disposing the command's Single stops the polling. The timer subscription is tied
            // only to disposeBag.
            emitter.setDisposable(scanDisposable)

            // fails the verification if the SSID was not confirmed before the timer fires
            connectionTimeoutTimer.subscribe {
                if (!connectedSsidCorrect) {
                    // After a success or a cancel the emitter is already disposed, so the timer
                    // then neither closes the manager nor signals.
                    if (!emitter.isDisposed) {
                        connectionManager.close()
                        emitter.onError(TimeoutException())
                    }
                }
            }.disposeWith(disposeBag)
        }
    }

    /**
     * disconnect is called on each subscribe. The cause passes through unchanged, so the caller
     * learns why the link was dropped.
     */
    val disconnectCommand = RxCommand<DisconnectionCause, DisconnectionCause> { cause ->
        Completable.create { emitter ->
            bluetoothController.disconnect()
            emitter.onComplete()
        }
            .toSingle { cause }
    }.disposeWith(disposeBag)

    val fetchWifiCredentialsCommand = RxCommand<Unit, WlanCredentials> {
        // setDisposable ties the credential read to the command, so cancelling the command stops
        // the read.
        Single.create<WlanCredentials> { emitter: SingleEmitter<WlanCredentials> ->
            emitter.setDisposable(bluetoothController.readWlanCredentials()
                .subscribe(
                    { emitter.onSuccess(it) },
                    { emitter.tryOnError(it) }
                ))
        }
    }.disposeWith(disposeBag)

    private fun establishBleConnection(productId: String?): Completable {
        // doOnSubscribe starts the connection only after the notification stream is subscribed, so
        // an early status cannot slip past.
        return Completable.create { emitter ->
            bluetoothController.observeNotifications()
                .doOnSubscribe { bluetoothController.establishConnection(productId) }
                .subscribe(
                    { status ->
                        if (status is BleConnectionStatus.Error) {
                            // Statuses other than Error and Success are ignored, and the
                            // Completable keeps waiting for one of those two.
                            emitter.tryOnError(status.cause)
                        } else if (status == BleConnectionStatus.Success) {
                            emitter.onComplete()
                        }
                    },
                    { error ->
                        emitter.tryOnError(error)
                    }
                )
                .disposeWith(disposeBag)
        }
    }

    private fun saveDetails(newDevice: DelhiModel): Single<DelhiConnectionResult> {
        return Single.create<DelhiConnectionResult> { emitter: SingleEmitter<DelhiConnectionResult> ->
            connectedProductsService.listCachedProducts()
                .subscribe(
                    { productList ->
                        val currentProduct = productList.firstOrNull {
                            // The as? cast turns a Delhi-typed entry that is not a DelhiModel into
                            // null, which is then handled as a new device.
                            it.type == ConnectedProductType.Delhi
                                    && it.serialNumber == newDevice.serialNumber
                        } as? DelhiModel
                        if (currentProduct != null
                            && currentProduct.firmwareVersion == newDevice.firmwareVersion) {
                            // When serial and firmware both match, the cached entry is returned
                            // with the flag false and nothing is written.
                            emitter.onSuccess(DelhiConnectionResult(currentProduct, false))
                        } else {
                            // Only the firmware comes from the new read. The cached id, name,
                            // SSID, password and files are kept.
                            val updatedDevice =
                                currentProduct?.copy(firmwareVersion = newDevice.firmwareVersion)
                                    ?: newDevice

                            connectedProductsService.saveConnectedProduct(updatedDevice)
                                .done { model ->
                                    model?.let {
                                        // The flag is true only when no cached Delhi matched. For
                                        // example, a cached device on firmware 2 read with
                                        // firmware 3 is saved as a copy but reported with false.
                                        emitter.onSuccess(
                                            DelhiConnectionResult(
                                                it,
                                                currentProduct == null
                                            )
                                        )
                                    }
                                }
                                .fail { emitter.onError(it) }
                        }
                    },
                    { exception ->
                        emitter.tryOnError(exception)
                    }
                )
                .disposeWith(disposeBag)
        }
    }

    companion object {
        /** Once BLE is up: reads the device details, saves them and hands the result to the emitter. */
        internal fun connectBluetooth(viewModel: CPDelhiConnectingViewModel, emitter: SingleEmitter<DelhiConnectionResult>) {
            // Builds a DelhiModel with a fixed name, no files, and the serial, firmware, SSID and
            // password just read. An error from either the read or the save fails the emitter.
            viewModel.bluetoothController.readDeviceInfo()
                .map { networkInfo ->
                    val nowOffset = DateTime.now().timestampOf()
                    DelhiModel(
                        id = -nowOffset,
                        name = "Acme DTI 6",
                        serialNumber = networkInfo.serial,
                        firmwareVersion = networkInfo.firmwareVersion,
                        ssid = networkInfo.ssid,
                        password = networkInfo.password,
                        files = null
                    )
                }
                .flatMap { viewModel.saveDetails(it) }
                .subscribe(
                    {
                        emitter.onSuccess(it)
                    },
                    {
                        emitter.onError(it)
                    }
                )
                .disposeWith(viewModel.disposeBag)
        }
    }
}
