/*
 * Connects to a Tokio device and turns the data it reports into a stored connected-product entry,
 * offered to the UI as an RxCommand. Running the command calls connect(), which starts a 40-second
 * timeout and then either joins the Wi-Fi network in wifiConnection first or works with the
 * current network. connectToCurrentSSID() reads product info, settings, storage info and
 * diagnostics one after another and checks the product number. It then compares the result with
 * the cached entry and saves it if it is new or changed, stores the diagnostics and clears the
 * serial number from a stored reset list. The connected flag is the state shared between the
 * timeout and the read chain, and wifiConnection must be set before the command runs if a specific
 * network is wanted.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioAllSettings
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioDiagnosticData
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioProductInfo
import de.melledor.spo.hunting.shared.api.tcp.mappers.parseToTokioStorageInfo
import de.melledor.spo.hunting.shared.extensions.hexToBytes
import android.util.Log

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.connectivity.exceptions.ConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.exceptions.IncorrectDeviceTypeException
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPTokioConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.tokio.api.toFullDiagnostics
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioConnectionResult
import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioModel
import de.melledor.spo.hunting.connectivity.repository.DefaultCPTokioDataRepository
import de.melledor.spo.hunting.connectivity.repository.ICPTokioDataRepository
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.tokio.DefaultTokioProductService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.dagger.interfaces.ITokioProductService
import de.melledor.spo.hunting.shared.extensions.toTimestamp
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The view model is injected with concrete implementations, but every collaborator except
 * preferenceHelper is stored below under its interface type, so the rest of the class depends only
 * on those interfaces.
 */
class CPConnectingTokioViewModel @Inject constructor(
    connectedProductService: ConnectedProductsService,
    tokioConnectionManager: CPTokioConnectionManager,
    tokioProductService: DefaultTokioProductService,
    dataRepository: DefaultCPTokioDataRepository,
    analyticsProvider: AnalyticsProvider,
    private val preferenceHelper: PreferenceHelper,
    encryptionHelper: CPEncryptionHelper
) : BaseViewModel() {
    private val connectedProductService: IConnectedProductService = connectedProductService
    private val tokioConnectionManager: ICPTokioConnectionManager = tokioConnectionManager
    private val tokioProductService: ITokioProductService = tokioProductService
    private val dataRepository: ICPTokioDataRepository = dataRepository
    private val analyticsProvider: IAnalyticsProvider = analyticsProvider
    private val encryptionHelper: IEncryptionHelper = encryptionHelper
    /**
     * Set by the caller before executing the command. When non-null, connect() first joins this
     * network with its ssid and password. When null, it reads from whatever network the device is
     * already on.
     */
    var wifiConnection: CPWifiConnectionModel? = null
    /**
     * This flag is reset to false at the start of each connect() call and set to true inside the
     * read chain once the cached product list arrives. The timeout callback reads it to decide
     * whether to fail the call.
     */
    private var connected: Boolean = false


    /**
     * The command takes no input and yields the connection result together with the ssid string.
     * It is added to the view model's disposables so it is released with them.
     */
    val command = RxCommand<Unit, Pair<TokioConnectionResult, String>> {
        connect()
    }.also { disposables.add(it) }

    /**
     * This is a cold Observable, so each subscription in connect() starts its own 40-second
     * countdown and gets a single emission.
     */
    val timer = Observable.timer(40L, TimeUnit.SECONDS)

    internal fun connect(): Single<Pair<TokioConnectionResult, String>> {
        // Two subscriptions race on the same emitter. The timer can fail it with
        // ConnectionTimeoutException, and the connection chain can succeed or fail it. Both
        // subscriptions are held in disposables, not tied to the emitter.
        return Single.create<Pair<TokioConnectionResult, String>> { emitter ->
            connected = false
            // Fails the connection if it has not been established before the timer fires
            timer.subscribe {
                // connected is set only after the device data was read and product versions were
                // requested, and is reset at the start of each connect() call.
                if (!connected) {
                    // In RxJava 2, calling onError on an emitter that is already disposed sends
                    // the error to the global plugin handler instead of the subscriber. This check
                    // avoids that.
                    if (!emitter.isDisposed) {
                        emitter.onError(ConnectionTimeoutException())
                    }
                }
            }.addToDisposeBag(disposables)
            // Copying the property into a local lets the null check smart-cast it and keeps one
            // value for the whole call, even if the property is reassigned meanwhile.
            val wifiConnection = wifiConnection
            (if (wifiConnection != null) {
                connectToSSID(wifiConnection)
            } else {
                connectToCurrentSSID()
            }).subscribe({ pair ->
                emitter.onSuccess(pair)
            }, { throwable ->
                if (!emitter.isDisposed) {
                    emitter.onError(throwable)
                }
            }).addToDisposeBag(disposables)
        }
    }

    /**
     * Joins the given network, waits until its status reports connected, and then runs the same
     * device-read chain as when already connected.
     */
    private fun connectToSSID(
        wifiConnection: CPWifiConnectionModel
    ): Single<Pair<TokioConnectionResult, String>> {
        // The inner Single succeeds on the first true status value. False values are ignored, so
        // if the status never turns true only the 40-second timer in connect() ends the wait.
        return Single.create<Unit> { emitter ->
            tokioConnectionManager.connectWifi(wifiConnection.ssid, wifiConnection.password, true)
                .flatMapObservable {
                    Log.d("ProductInfoLog", "ObservableSsidConnecting")
                    // Status observation starts only after connectWifi has succeeded.
                    tokioConnectionManager.observeConnectionStatus(wifiConnection.ssid)
                }.subscribe({ isConnected ->
                    if (isConnected) {
                        emitter.onSuccess(Unit)
                    }
                }, { throwable ->
                    if (!emitter.isDisposed) {
                        emitter.onError(throwable)
                    }
                }).let { emitter.setDisposable(it) }
        }.flatMap {
            connectToCurrentSSID()
        }
    }

    /**
     * Each read returns a hex string, which is converted to bytes and then parsed into a typed
     * model. Each read is started only inside the previous one's flatMap, so they run strictly in
     * order and a failure at any step ends the whole chain.
     */
    fun connectToCurrentSSID(): Single<Pair<TokioConnectionResult, String>> {
        Log.d("ProductInfoLog","Connecting")
        // The first three results are each delayed 300 ms before the next read starts, so the
        // chain takes at least 900 ms beyond the device's own response times. The diagnostics read
        // has no delay.
        return tokioProductService.observeConnection().map { it.hexToBytes().parseToTokioProductInfo() }
            .delay(300L, TimeUnit.MILLISECONDS)
            .flatMap { productInfo ->
                tokioProductService.observeEvents().map { it.hexToBytes().parseToTokioAllSettings() }
                    .delay(300L, TimeUnit.MILLISECONDS)
                    .flatMap { settings ->
                        tokioProductService.readStatus().map { it.hexToBytes().parseToTokioStorageInfo() }.delay(300L, TimeUnit.MILLISECONDS)
                            .flatMap { storageInfo ->
                                tokioProductService.observeStatus().map { it.hexToBytes().parseToTokioDiagnosticData() }.flatMap { diagnostic ->
                                    if(!Regex("5270329001").matches(productInfo.productNumber)) {
                                        // Regex.matches requires the whole product number to equal
                                        // the pattern. The device type is checked only after all
                                        // four reads have completed.
                                        Single.error<Pair<TokioConnectionResult, String>>(IncorrectDeviceTypeException())
                                    } else {
                                        // The Wi-Fi password read from the device settings is
                                        // encrypted here. hasDataChanged later compares this
                                        // encrypted form with the password stored in the cached
                                        // entry.
                                        val password = encryptionHelper.encrypt(settings.wifiPassword)
                                        val ssid = tokioConnectionManager.getCurrentSerialNumber() ?: "<unknown ssid>"
                                        // A throw inside this flatMap lambda is caught by RxJava
                                        // and delivered as onError of the returned Single. The
                                        // sentinel string stands for a null serial number.
                                        if (ssid == "<unknown ssid>") throw MissingSSIDException()
                                        // The timeout is held off only from the point the cached
                                        // list arrives. The device reads and the type check must
                                        // finish within the 40 seconds.
                                        connectedProductService.listCachedProducts().flatMap { list ->
                                            connected = true
                                            // This id is used only if the device is new; an
                                            // existing entry keeps its own id. For example, a
                                            // timestamp of 1700 gives the id -1700.
                                            val lastConnectionDate =
                                                -DateTime.now().toTimestamp()

                                            val model = TokioModel(
                                                id = lastConnectionDate,
                                                serialNumber = productInfo.serialNumber,
                                                productName = "Acme DTC 4",
                                                productNumber = productInfo.productNumber,
                                                name = productInfo.model,
                                                ssid = ssid,
                                                firmwareVersion = productInfo.firmwareVersion,
                                                focalLength = TokioModel.extractFocalLength(productInfo.model),
                                                password = password,
                                                files = null,
                                                productVersionModel = null
                                            )

                                            // The matching cached entry is the first Tokio product
                                            // with the same serial number. It is cast to
                                            // TokioModel and stays null when none exists.
                                            var tokioEntry: TokioModel? = null
                                            list.find {
                                                it.type == ConnectedProductType.Tokio &&
                                                        it.serialNumber == model.serialNumber
                                            }?.let {
                                                tokioEntry = it as TokioModel
                                            }
                                            val isNewTokio = tokioEntry == null
                                            // This is true when there is no cached entry or when
                                            // the ssid, firmware version, product version firmware
                                            // or password differs. Because
                                            // model.productVersionModel is null, the firmware term
                                            // matches only when the cached entry's
                                            // productVersionModel firmware is also null.
                                            val hasDataChanged =
                                                !(tokioEntry != null && tokioEntry!!.ssid == model.ssid
                                                        && tokioEntry!!.firmwareVersion == model.firmwareVersion &&
                                                        tokioEntry!!.productVersionModel?.firmware == model.productVersionModel?.firmware
                                                        && tokioEntry!!.password == model.password)
                                            // For an unchanged entry nothing is saved. Only the
                                            // diagnostics are written under the cached id, and the
                                            // result reports isNewTokio as false.
                                            if (tokioEntry != null && !hasDataChanged) {
                                                dataRepository.setDiagnosticData(
                                                    tokioEntry!!.id,
                                                    diagnostic.toFullDiagnostics(storageInfo)
                                                ).flatMap {
                                                    Single.just(
                                                        Pair(TokioConnectionResult(tokioEntry!!, isNewTokio), ssid)
                                                    )
                                                }
                                            } else {
                                                // insert or update tokio info

                                                (if (tokioEntry != null) tokioEntry!!.copy(
                                                    productName = model.productName,
                                                    firmwareVersion = model.firmwareVersion,
                                                    ssid = model.ssid,
                                                    password = model.password,
                                                    productNumber = model.productNumber,
                                                    focalLength = model.focalLength,
                                                    productVersionModel = model.productVersionModel
                                                ) else model)
                                                    .run {
                                                        // This saves either a copy of the cached entry with
                                                        // the device-reported fields replaced, which keeps
                                                        // its id, serial number, name and files, or the new
                                                        // model. The model returned by the save supplies the
                                                        // id for the diagnostics.
                                                        connectedProductService.saveConnectedProduct(this)
                                                            .onDone {
                                                                // The analytics event is sent with the serial number
                                                                // after the save completes, in both the insert and
                                                                // the update case.
                                                                analyticsProvider.trackEventWithParams(
                                                                    ConnectedProductsEvent.TokioEntryCreate(
                                                                        model.serialNumber
                                                                    )
                                                                )
                                                            }.promiseToSingle().flatMap { tokioModel ->
                                                                dataRepository.setDiagnosticData(
                                                                    tokioModel.id,
                                                                    diagnostic.toFullDiagnostics(
                                                                        storageInfo
                                                                    )
                                                                ).map {
                                                                    // In this branch the result always reports true,
                                                                    // whether the entry was newly inserted or updated.
                                                                    Pair(
                                                                        TokioConnectionResult(
                                                                            tokioModel,
                                                                            true
                                                                        ), ssid
                                                                    )
                                                                }
                                                            }
                                                    }
                                            }
                                        }.doOnSuccess { pair ->
                                            val serialNumber = pair.first.model.serialNumber
                                            // This runs after success on either path. It removes
                                            // the connected serial number from the stored reset
                                            // list and writes the list back only if the number was
                                            // in it. For example, a list [A, B] and serial A store
                                            // [B]. A missing list is left untouched.
                                            preferenceHelper.getList(String::class.java, "huntingapp:connectivity.tokio_reseted_list")?.let {
                                                val resetedList = it.toMutableList()
                                                if (resetedList.contains(serialNumber)) {
                                                    resetedList.remove(serialNumber)
                                                    preferenceHelper.putList<String>("huntingapp:connectivity.tokio_reseted_list", resetedList)
                                                    Timber.e("reseted list updated")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                    }
            }
    }
}
