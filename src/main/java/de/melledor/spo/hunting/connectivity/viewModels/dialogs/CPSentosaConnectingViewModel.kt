/*
 * Connects to a Sentosa device over Wi-Fi and stores it among the cached connected products.
 * connectCommand runs connect, which puts a 60-second timeout around one of two paths. Without a
 * connectionModel it runs connectToCurrentSSID; with one it runs connectToSSID, which first sends
 * new credentials and waits for the host. After the login, prepareAndSaveConnectionResult combines
 * four requests into a SentosaModel, and saveDetails decides whether the cache needs writing. Each
 * subscription joins both its emitter's disposable and disposeBag, so it ends with its Single or
 * with the view model.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.connectivity.exceptions.SentosaConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSentosaConnectionManager
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaConnectionResult
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaDeviceConfig
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * ViewModel responsible for connecting to Sentosa device over WiFi
 */
class CPSentosaConnectingViewModel
    @Inject
    constructor(sentosaConnectionManager: ICPSentosaConnectionManager,
                connectedProductsService: ConnectedProductsService,
                encryptionHelper: CPEncryptionHelper,
                analyticsProvider: AnalyticsProvider)
    : BaseViewModel() {

    // Read once per connect run. Null skips the credential update and goes straight to the login;
    // a model sends its SSID and password first.
    var connectionModel: SentosaWifiConnectionModel? = null

    internal val sentosaConnectionManager: ICPSentosaConnectionManager = sentosaConnectionManager
    private val connectedProductService: IConnectedProductService = connectedProductsService
    private val encryptionHelper: IEncryptionHelper = encryptionHelper
    internal val analyticsProvider: IAnalyticsProvider = analyticsProvider

    val connectCommand = RxCommand<Unit, SentosaConnectionResult> { connect() }.also { disposeBag.add(it) }

    // This is a cold timer, so each connect run gets its own 60-second count. That count covers
    // the credential update, login, reads and save.
    internal val timeoutTimer = Observable.timer(60L, TimeUnit.SECONDS)
    // Set at construction and again each time connectToSSID is subscribed.
    var lastConnectionTime = DateTime.now().millis

    private fun connect(): Single<SentosaConnectionResult> = Single.create<SentosaConnectionResult> { emitter ->
        val disposables = CompositeDisposable()
        // The disposables in this set end when the Single succeeds, fails or is cancelled, which
        // also stops a pending timeout.
        emitter.setDisposable(disposables)
        // Fails the connection when it is not established within the timeout
        timeoutTimer
            .subscribe {
                // This guard skips the timeout error when the connection has already finished or
                // was cancelled.
                if (!emitter.isDisposed)
                    emitter.onError(SentosaConnectionTimeoutException())
            }
            .also { disposables.add(it) }
            .addToDisposeBag(disposeBag)

        val connection = when (val model = connectionModel) {
            null -> connectToCurrentSSID()
            else -> connectToSSID(model)
        }

        // The error guard keeps a failure that arrives after the timeout from going to RxJava's
        // global error handler.
        connection
            .subscribe({ emitter.onSuccess(it) },
                       { if (!emitter.isDisposed) emitter.onError(it) })
            .also { disposables.add(it) }
            .addToDisposeBag(disposeBag)
    }

    // Sends the new credentials and waits for the host to report connected. It then runs the same
    // login, reads and save as connectToCurrentSSID.
    private fun connectToSSID(connectionModel: SentosaWifiConnectionModel): Single<SentosaConnectionResult> =
        Single.create<Unit> { emitter ->
            lastConnectionTime = DateTime.now().millis

            sentosaConnectionManager
                .updateCredentials(connectionModel.ssid, connectionModel.password)
                .flatMapObservable {
                    // Only the first true status ends the wait. False statuses are ignored, so
                    // only the outer timeout limits this step.
                    sentosaConnectionManager.observeConnectionStatus(sentosaConnectionManager.getHost())
                }
                .subscribe({ connected ->
                               if (connected) {
                                   emitter.onSuccess(Unit)
                               }
                           },
                           { if (!emitter.isDisposed) emitter.onError(it) })
                .also(emitter::setDisposable)
                .addToDisposeBag(disposeBag)
        }.flatMap { connectToCurrentSSID() }

    private fun connectToCurrentSSID(): Single<SentosaConnectionResult> =
        Single.create<SentosaConnectionResult> { emitter ->
            val disposables = CompositeDisposable()
            emitter.setDisposable(disposables)
            // The device reads start only after connect emits. A connect error fails the Single
            // through tryOnError.
            sentosaConnectionManager.connect()
                .subscribe({
                               // The login handle itself is not used. Its emission only
                               // starts the device reads.
                               prepareAndSaveConnectionResult()
                                   .subscribe(emitter::onSuccess, emitter::onError)
                                   .also { disposables.add(it) }
                                   .addToDisposeBag(disposeBag)
                           },
                           { emitter.tryOnError(it) })
                .also { disposables.add(it) }
                .addToDisposeBag(disposeBag)
        }

    // zip needs all four requests to succeed, and the first error fails the result before anything
    // is saved. The model gets id -1L and a fixed product name. A missing SSID becomes empty, and
    // a missing passphrase is encrypted as an empty string.
    private fun prepareAndSaveConnectionResult(): Single<SentosaConnectionResult> =
        Single.zip(
            sentosaConnectionManager.getWirelessServer(),
            sentosaConnectionManager.createSession(),
            sentosaConnectionManager.getDeviceSerialNumber(),
            sentosaConnectionManager.getProductNumber(),
            Function4<SentosaWirelessServerApiModel, SentosaDeviceConfig, String, String, SentosaModel> { wifi, config, serialNumber, productNumber ->
                SentosaModel(
                    id = -1L,
                    serialNumber = serialNumber,
                    productName = "Acme DTI 1",
                    name = config.deviceName,
                    firmwareVersion = config.softwareVersion,
                    ssid = wifi.wifiApSSID ?: "",
                    password = encryptionHelper.encrypt(wifi.wifiApPassphrase ?: ""),
                    files = null,
                    productNumber = productNumber
                )
            }
        ).flatMap(this::saveDetails)

    private fun saveDetails(newDevice: SentosaModel): Single<SentosaConnectionResult> =
        Single.create<SentosaConnectionResult> { emitter ->
            connectedProductService
                .listCachedProducts()
                .subscribe({ cachedDevices ->
                               val cachedDevice = cachedDevices.firstOrNull {
                                   // The as? cast treats a Sentosa-typed entry that is not a
                                   // SentosaModel as no match, so it is saved as new.
                                   it.type == ConnectedProductType.Sentosa && it.serialNumber == newDevice.serialNumber
                               } as? SentosaModel

                               // A known device with unchanged firmware needs no update
                               if (cachedDevice != null && cachedDevice.firmwareVersion == newDevice.firmwareVersion) {
                                   emitter.onSuccess(SentosaConnectionResult(cachedDevice, false))
                                   return@subscribe
                               }

                               // A known device takes the new firmware and product number and
                               // keeps all other fields, including its id. An unknown device is
                               // saved whole, still with id -1L.
                               val device = cachedDevice?.copy(
                                   firmwareVersion = newDevice.firmwareVersion,
                                   productNumber = newDevice.productNumber
                               ) ?: newDevice

                               // Every save reports the flag true. For example, a serial cached on
                               // firmware 1.0 and read with 1.1 is saved as the updated copy.
                               connectedProductService
                                   .saveConnectedProduct(device)
                                   .done { emitter.onSuccess(SentosaConnectionResult(it, true)) }
                                   .fail { emitter.tryOnError(it) }
                           },
                           emitter::tryOnError)
                .also(emitter::setDisposable)
                .addToDisposeBag(disposeBag)
        }
}
