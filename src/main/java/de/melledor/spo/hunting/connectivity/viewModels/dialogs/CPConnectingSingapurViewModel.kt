/*
 * Connects the app to a Singapur device, saves it as a connected product and reports the result
 * through connectCommand. connect() starts a countdown, joins the Wi-Fi in wifiConnectionModel if
 * one is set, and then reads the device details over the current network. Those details are
 * checked, turned into a SingapurModel and compared with the cached products; the model is saved
 * only when it is new or has changed. The countdown and the detail flow share the
 * connectionEstablished flag, so the countdown fails the command only while that flag is still
 * false. A successful connection also removes the device's serial number from a stored reset list.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import android.os.Build
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.toSingle
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.connectivity.exceptions.ConnectionTimeoutException
import de.melledor.spo.hunting.connectivity.exceptions.IncorrectDeviceTypeException
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPSingapurConnectionManager
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurConnectionResult
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurDetailsModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.isGen2ProductNumber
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

class CPConnectingSingapurViewModel @Inject constructor(
    connectedProductService: ConnectedProductsService,
    singapurConnectionManager: CPSingapurConnectionManager,
    analyticsProvider: AnalyticsProvider,
    private val preferenceHelper: PreferenceHelper,
    encryptionHelper: CPEncryptionHelper
) : BaseViewModel() {

    /**
     * The constructor takes concrete classes, and these fields keep them only through their
     * interfaces.
     */
    private val connectedProductService: IConnectedProductService = connectedProductService
    internal val singapurConnectionManager: ICPSingapurConnectionManager = singapurConnectionManager
    private val analyticsProvider: IAnalyticsProvider = analyticsProvider
    private val encryptionHelper: IEncryptionHelper = encryptionHelper

    /**
     * Reset to false at the start of every connect() and set to true once the cached product list
     * has loaded, so a later timeout tick is ignored.
     */
    private var connectionEstablished: Boolean = false
    /**
     * When null, connect() skips joining a network and reads the device on the Wi-Fi the phone is
     * already using.
     */
    var wifiConnectionModel: CPWifiConnectionModel? = null

    /**
     * Emits the connection result together with the SSID
     */
    val connectCommand: RxCommand<Unit, Pair<SingapurConnectionResult, String>> = RxCommand<Unit, Pair<SingapurConnectionResult, String>> { connect() }.also { disposables.add(it) }

    /**
     * The timer waits 25 seconds on Android 10 (Q) and newer and 20 seconds on older versions. It
     * emits once after that delay, and each subscribe starts its own countdown.
     */
    internal val timeoutTimer: Observable<Long> = Observable.timer((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 25L else 20L), TimeUnit.SECONDS)

    private fun connect(): Single<Pair<SingapurConnectionResult, String>> =
        Single.create<Pair<SingapurConnectionResult, String>> { emitter ->
            connectionEstablished = false
            // Fails with a timeout when no connection was established before the timer fires
            timeoutTimer.subscribe {
                // Only the flag is checked, so the timeout is skipped once the cached list is
                // loaded, even if saving has not finished yet.
                if (!connectionEstablished) {
                    if (!emitter.isDisposed) {
                        emitter.onError(ConnectionTimeoutException())
                    }
                }
            }.addToDisposeBag(disposables)
            // The property is read once, so the null check and the call use the same value.
            val connectionModel = wifiConnectionModel
            val connection = if (connectionModel != null) connectToSSID(connectionModel) else connectToCurrentSSID()
            connection
                .subscribe({ pair ->
                    emitter.onSuccess(pair)
                }, { e ->
                    if (!emitter.isDisposed) {
                        // The guard skips errors that arrive after the timeout has already failed
                        // the emitter or a subscriber has disposed it.
                        emitter.onError(e)
                    }
                })
                .let { emitter.setDisposable(it) }
        }

    /**
     * The four requests run through Single.zip, so one failure fails the whole set. retryWhen then
     * resubscribes to all four after a one-second delay. Inside connect() the retries stop only
     * when the timeout error or a disposal cancels the subscription.
     */
    internal fun connectToCurrentSSID(): Single<Pair<SingapurConnectionResult, String>> {
        val healthModel = connectedProductService.getSingapurVersion()
        val productInfoModel = connectedProductService.getSingapurProductInfo()
        val passwordModel = connectedProductService.getSingapurPassword()
        val ssidModel = connectedProductService.getSingapurSsid()
        return Single.zip(healthModel, productInfoModel, passwordModel, ssidModel) { healthModelR, productInfoModelR, passwordModelR, ssidModelR ->
            SingapurDetailsModel(healthModelR, productInfoModelR, passwordModelR, ssidModelR)
        }
            .retryWhen {
                // Each error from the zip is delayed by one second and then triggers a fresh
                // attempt.
                it.delay(1L, TimeUnit.SECONDS)
            }
            .flatMap { detailsModel ->
                val oemProductNum = detailsModel.productInfo.OEM_PRODUCT_NUM
                // The whole string must match: "5270103" passes and "5270123" does not. Gen 2
                // numbers and the exact value "MELLEDOR" also pass.
                if (!(Regex("52701[0-1].*").matches(oemProductNum) || oemProductNum.isGen2ProductNumber() || oemProductNum == "MELLEDOR")) {
                    // The product number fails the check here, so the result is an
                    // IncorrectDeviceTypeException.
                    Single.error<Pair<SingapurConnectionResult, String>>(IncorrectDeviceTypeException())
                } else {
                    val passwordEncrypted = encryptionHelper.encrypt(detailsModel.passwordInfo.passwd)
                    // The SSID comes from getCurrentSerialNumber(). A null result becomes the
                    // placeholder string, and the check below turns it into an error.
                    val ssid = singapurConnectionManager.getCurrentSerialNumber() ?: "<unknown ssid>"
                    if (ssid == "<unknown ssid>") {
                        // This is thrown inside flatMap, so RxJava passes it downstream as an
                        // error instead of letting it escape.
                        throw MissingSSIDException()
                    }
                    connectedProductService.listCachedProducts().flatMap { list ->
                        connectionEstablished = true
                        // The id is the negated current timestamp, so a model built here always
                        // carries a negative id.
                        val connectedSingapur = SingapurModel(
                            id = -DateTime.now().toTimestamp(),
                            serialNumber = detailsModel.productInfo.OEM_SERIL_NUM,
                            name = if (detailsModel.productInfo.OEM_PRODUCT_NUM.isGen2ProductNumber()) "MELLEDOR DTI 3 GEN 2" else "MELLEDOR DTI 3",
                            productName = detailsModel.productInfo.OEM_MODEL_NAME,
                            firmwareVersion = detailsModel.version.getVersion(),
                            ssid = ssid,
                            focalLength = SingapurModel.extractFocalLength(detailsModel.productInfo.OEM_MODEL_NAME),
                            password = passwordEncrypted,
                            productVersionModel = detailsModel.version,
                            productNumber = detailsModel.productInfo.OEM_PRODUCT_NUM
                        )
                        // A stored entry matches on both the Singapur type and the serial number.
                        // The cast assumes that any match is a SingapurModel.
                        val existingSingapur = list.firstOrNull { product ->
                            product.type == ConnectedProductType.Singapur && product.serialNumber == connectedSingapur.serialNumber
                        } as SingapurModel?
                        val alreadyExists = existingSingapur != null
                        // With no stored entry this returns false. Otherwise a difference in SSID,
                        // firmware version, firmware of the version model or encrypted password
                        // counts as a change.
                        fun singapurChanged(existing: SingapurModel?, new: SingapurModel): Boolean {
                            existing ?: return false
                            return !(
                                existing.ssid == new.ssid
                                && existing.firmwareVersion == new.firmwareVersion
                                && existing.productVersionModel?.firmware == new.productVersionModel?.firmware
                                && existing.password == new.password
                            )
                        }
                        // A stored entry that is unchanged is returned as it is and nothing is
                        // saved.
                        if (existingSingapur != null && !singapurChanged(existingSingapur, connectedSingapur)) {
                            // alreadyExists is always true on this branch, so the second argument
                            // is false.
                            Single.just(Pair(SingapurConnectionResult(existingSingapur, !alreadyExists), ssid))
                        } else {
                            // An update keeps the stored serial number, id and name, and refreshes
                            // the listed fields.
                            val savedSingapur = existingSingapur?.copy(
                                productName = connectedSingapur.productName,
                                firmwareVersion = connectedSingapur.firmwareVersion,
                                ssid = connectedSingapur.ssid,
                                password = connectedSingapur.password,
                                productNumber = connectedSingapur.productNumber,
                                focalLength = connectedSingapur.focalLength,
                                productVersionModel = connectedSingapur.productVersionModel
                            ) ?: connectedSingapur
                            // This branch handles both new and updated entries. Each one tracks
                            // the SingapurEntryCreate event with the serial number and returns
                            // true as the second argument.
                            connectedProductService.saveConnectedProduct(savedSingapur)
                                .onDone {
                                    analyticsProvider.trackEventWithParams(ConnectedProductsEvent.SingapurEntryCreate(connectedSingapur.serialNumber))
                                }
                                .toSingle()
                                .map { singapurModel -> Pair(SingapurConnectionResult(singapurModel, true), ssid) }
                        }
                    }.doOnSuccess {
                        // The serial number in the result is the value stored in the reset list.
                        val connectedProductId = it.first.model.serialNumber
                        // A missing preference is treated as an empty list.
                        val list = preferenceHelper.getList(String::class.java, "huntingapp:connectivity.singapur_reseted_list")?.toMutableList() ?: mutableListOf()
                        // The list is written back only when it actually contained this serial
                        // number.
                        if (list.contains(connectedProductId)) {
                            list.remove(connectedProductId)
                            preferenceHelper.putList("huntingapp:connectivity.singapur_reseted_list", list)
                            Timber.e("reseted list updated")
                        }
                    }
                }
            }
    }

    /**
     * Joins the given network first and then runs the same detail flow as a direct connection.
     */
    private fun connectToSSID(connectionModel: CPWifiConnectionModel): Single<Pair<SingapurConnectionResult, String>> =
        Single.create<Unit> { emitter ->
            singapurConnectionManager.connectWifi(connectionModel.ssid, connectionModel.password, true)
                .flatMapObservable { singapurConnectionManager.observeConnectionStatus(connectionModel.ssid) }
                .subscribe({ isConnected ->
                    if (isConnected) {
                        // False statuses are ignored. Only the first true status completes the
                        // step, and its Unit value is discarded by the flatMap.
                        emitter.onSuccess(Unit)
                    }
                }, { e ->
                    if (!emitter.isDisposed) {
                        // Errors after disposal are dropped here, matching the guard in connect().
                        emitter.onError(e)
                    }
                })
                .let { emitter.setDisposable(it) }
        }.flatMap { connectToCurrentSSID() }
}
