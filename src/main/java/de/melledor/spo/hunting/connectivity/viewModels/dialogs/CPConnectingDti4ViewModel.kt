/*
 * Runs a reactive connection flow that can first join a configured Wi-Fi network, then queries the
 * device over connectedProductService for version, product info, password and SSID, checks the
 * product number, and either reuses or saves a cached product entry matching the device's serial
 * number. connectCommand wraps connect(), which races this work against the 40-second
 * timeoutTimer. ConnectTimeoutFunction errors the pending Single unless the shared connected flag
 * is already true, and EmitSuccessFunction and EmitErrorFunction forward the outcome. The result
 * pairs a Dti4ConnectionResult with the identifier from
 * connectionManager.getCurrentSerialNumber(). Set wifiConnectionModel before executing the command
 * to join that network first, or leave it null to use the current one.
 */
package de.melledor.spo.hunting.connectivity.viewModels.dialogs

import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.connectivity.exceptions.IncorrectDeviceTypeException
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.helpers.CPEncryptionHelper
import de.melledor.spo.hunting.connectivity.helpers.menagers.CPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.helpers.menagers.ICPDti4ConnectionManager
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4ConnectionResult
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurDetailsModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSSidModel
import de.melledor.spo.hunting.connectivity.service.ConnectedProductsService
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.models.connectivity.singapur.SingapurVersionModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dagger.interfaces.IConnectedProductService
import de.melledor.spo.hunting.shared.extensions.toTimestamp
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper
import de.melledor.spo.hunting.shared.helpers.PreferenceHelper
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function4
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Main View Model responsible for Connecting Dti4
 */
class CPConnectingDti4ViewModel @Inject constructor(
    connectedProductService: ConnectedProductsService,
    dti4ConnectionManager: CPDti4ConnectionManager,
    analyticsProvider: AnalyticsProvider,
    preferenceHelper: PreferenceHelper,
    encryptionHelper: CPEncryptionHelper
) : BaseViewModel() {

    /**
     * The constructor takes concrete classes, and each one except preferenceHelper is stored under
     * its interface type, so the class body uses only the interface methods.
     */
    private val connectedProductService: IConnectedProductService = connectedProductService

    /**
     * This field is internal, and the companion's connectToSsid reaches it through its viewModel
     * parameter.
     */
    internal val connectionManager: ICPDti4ConnectionManager = dti4ConnectionManager

    private val analyticsProvider: IAnalyticsProvider = analyticsProvider

    private val preferenceHelper: PreferenceHelper = preferenceHelper

    private val encryptionHelper: IEncryptionHelper = encryptionHelper

    /**
     * Model for connecting to Device through Wifi
     */
    var wifiConnectionModel: CPWifiConnectionModel? = null

    /**
     * Is Dti4 already Connected
     */
    var connected: Boolean = false

    /**
     * Command Responsible for Connecting current wifi to active device
     */
    val connectCommand: RxCommand<Unit, Pair<Dti4ConnectionResult, String>>

    /**
     * Timer for connection time out
     */
    val timeoutTimer: Observable<Long>

    /**
     * View Model Initialization
     */
    init {
        // Each execution of the command calls connect() and gets a fresh Single; the command
        // itself is added to disposables so it is released with the view model.
        val command = RxCommand<Unit, Pair<Dti4ConnectionResult, String>> { connect() }
        disposables.add(command)
        connectCommand = command
        // Observable.timer is cold, so each connect() subscription starts its own 40-second
        // countdown and emits once.
        timeoutTimer = Observable.timer(40, TimeUnit.SECONDS)
    }

    /**
     * Connects to the device and fails with a timeout error if no connection was made in time
     */
    private fun connect(): Single<Pair<Dti4ConnectionResult, String>> =
        Single.create<Pair<Dti4ConnectionResult, String>> { emitter ->
            connected = false
            // This subscription goes into the view model's disposables rather than the emitter, so
            // it keeps running if the connection Single is disposed; ConnectTimeoutFunction's
            // isDisposed check then makes it a no-op.
            timeoutTimer
                .subscribe(ConnectTimeoutFunction(this, emitter)::invoke)
                .addToDisposeBag(disposables)

            // The property is copied into a local so the null check and its use see the same
            // value.
            val connectionModel = wifiConnectionModel
            val connection = if (connectionModel != null) {
                // Joins the configured network first and continues to the device query only after
                // connectToSsid reports a connected status.
                Single.create<Unit> { connectToSsid(this, connectionModel, it) }
                    .flatMap(ConnectToCurrentSsidFunction(this)::invoke)
            } else {
                connectToCurrentSSID()
            }
            // Setting the emitter's disposable ties the inner subscription to the outer Single, so
            // disposing the command's run cancels the Wi-Fi join and the device queries.
            connection
                .subscribe(EmitSuccessFunction(emitter)::invoke, EmitErrorFunction(emitter)::invoke)
                .let { emitter.setDisposable(it) }
        }

    /**
     * Connect to current ssid and communicate with Device
     */
    fun connectToCurrentSSID(): Single<Pair<Dti4ConnectionResult, String>> =
        Single.zip(
            connectedProductService.getDti4Version(),
            connectedProductService.getDti4ProductInfo(),
            connectedProductService.getDti4Password(),
            connectedProductService.getDti4Ssid(),
            Function4 { versions: SingapurVersionModel,
                        productInfoModel: SingapurProductInfoModel,
                        passwordModel: SingapurPasswordModel,
                        ssidModel: SingapurSSidModel ->
                SingapurDetailsModel(versions, productInfoModel, passwordModel, ssidModel)
            }
        ).retryWhen {
            // Any failure of the four zipped calls is delayed one second and the whole zip is
            // resubscribed, with no retry count. Because retryWhen sits before flatMap, errors
            // raised in the flatMap below are not retried.
            it.delay(1, TimeUnit.SECONDS)
        }.flatMap { singapurModel ->

            if (!singapurModel.productInfo.OEM_PRODUCT_NUM.matches("52701[7-8].*".toRegex())) {
                // matches() needs the whole string to match, so "5270171X" passes, while "527019"
                // or "x527017" fails.
                Single.error<Pair<Dti4ConnectionResult, String>>(IncorrectDeviceTypeException())
            } else {
                val password =
                    encryptionHelper.encrypt(singapurModel.passwordInfo.passwd)
                // A null serial number becomes the placeholder, and the check below turns it into
                // MissingSSIDException; the throw inside the flatMap lambda reaches subscribers as
                // an onError.
                val ssidId =
                    connectionManager.getCurrentSerialNumber() ?: "<unknown ssid>"
                if (ssidId == "<unknown ssid>") {
                    throw MissingSSIDException()
                }

                this.connectedProductService
                    .listCachedProducts()
                    .flatMap { products ->
                        connected = true
                        // Built from the fresh device data; its first argument is the negated
                        // current timestamp.
                        val dti4Model = Dti4Model(
                            -DateTime.now().toTimestamp(),
                            singapurModel.productInfo.OEM_SERIL_NUM,
                            "ACME DTI 4",
                            singapurModel.productInfo.OEM_MODEL_NAME,
                            singapurModel.version.getVersion(),
                            ssidId,
                            Dti4Model.extractFocalLength(
                                singapurModel.productInfo.OEM_MODEL_NAME
                            ),
                            password,
                            singapurModel.version,
                            singapurModel.productInfo.OEM_PRODUCT_NUM
                        )

                        // Looks for a cached entry of type Dti4 with the same serial number, cast
                        // to Dti4Model; null means the device is not cached yet.
                        val existingDti4 =
                            products.firstOrNull {
                                it.type == ConnectedProductType.Dti4
                                    && it.serialNumber == dti4Model.serialNumber
                            } as Dti4Model?
                        val newItem = existingDti4 == null

                        // refreshRequired ends up true when there is no cached entry, or when
                        // ssid, firmwareVersion, productVersionModel.firmware or password differ.
                        // For example, a cached entry whose password differs from the new
                        // encrypted password triggers a save.
                        var refreshRequired = existingDti4 != null
                        refreshRequired = if (refreshRequired) {
                            if (existingDti4!!.ssid == dti4Model.ssid
                                && existingDti4.firmwareVersion == dti4Model.firmwareVersion
                                && existingDti4.productVersionModel?.firmware == dti4Model.productVersionModel?.firmware
                                && existingDti4.password == dti4Model.password
                            ) {
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        }

                        if (existingDti4 != null && !refreshRequired) {
                            // On this path existingDti4 is non-null, so isNewModel is always
                            // false.
                            val connectionResult = Dti4ConnectionResult(
                                isNewModel = newItem,
                                model = existingDti4
                            )

                            Single.just(Pair(connectionResult, ssidId))
                        } else {
                            // Copying keeps the cached entry's other fields, including its serial
                            // number and first constructor value, and replaces only the listed
                            // device-derived ones. With no cached entry, the fresh model is saved
                            // as is.
                            val dti4: Dti4Model =
                                existingDti4?.copy(
                                    productName = dti4Model.productName,
                                    firmwareVersion = dti4Model.firmwareVersion,
                                    ssid = dti4Model.ssid,
                                    password = dti4Model.password,
                                    focalLength = dti4Model.focalLength,
                                    productVersionModel = dti4Model.productVersionModel,
                                    productNumber = dti4Model.productNumber) ?: dti4Model
                            this.connectedProductService
                                .saveConnectedProduct(dti4)
                                .onDone {
                                    // The analytics event is tracked for both a new entry and an
                                    // updated one.
                                    analyticsProvider.trackEvent(
                                        ConnectedProductsEvent.Dti4EntryCreate(dti4Model.serialNumber)
                                    )
                                }
                                .applySchedulers()
                                .map { savedDti ->
                                    val connectionResult = Dti4ConnectionResult(
                                        isNewModel = true,
                                        model = savedDti
                                    )

                                    Pair(connectionResult, ssidId)
                                }
                        }
                    }
                    .doOnSuccess {
                        val serialNumber = it.first.model.serialNumber
                        // Removes the connected serial number from the stored list under this key.
                        // The list is written back only when it actually contained that number,
                        // and a missing list counts as empty.
                        val list = preferenceHelper.getList(String::class.java, "huntingapp:connectivity.dti4_reseted_list")
                            ?.toMutableList()
                            ?: mutableListOf()
                        if (list.contains(serialNumber)) {
                            list.remove(serialNumber)
                            preferenceHelper.putList("huntingapp:connectivity.dti4_reseted_list", list)
                            Timber.e("reseted list updated")
                        }
                    }
            }
        }

    /**
     * Connection helpers
     */
    companion object {

        /**
         * Try to connect to Ssid
         */
        fun connectToSsid(
            viewModel: CPConnectingDti4ViewModel,
            connectionModel: CPWifiConnectionModel,
            emitter: SingleEmitter<Unit>
        ) {
            // The third connectWifi argument is passed as true. The connection status is then
            // observed for the same ssid.
            viewModel.connectionManager
                .connectWifi(
                    connectionModel.ssid,
                    connectionModel.password, true
                 )
                .flatMapObservable {
                    // Succeeds on the first true status. False values are ignored, so the Single
                    // stays pending until a true value, an error or the outer timeout. Errors are
                    // forwarded only while the emitter is still live.
                    viewModel.connectionManager.observeConnectionStatus(connectionModel.ssid)
                }.subscribe(
                    { isConnected -> if (isConnected) emitter.onSuccess(Unit) },
                    { error -> if (!emitter.isDisposed) emitter.onError(error) }
                ).let { emitter.setDisposable(it) }
        }
    }
}
