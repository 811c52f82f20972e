/*
 * Controls a Wi-Fi camera through two channels: the native network SDK (Java wrapper plus JNA
 * bindings) for init, login, live preview, recording, snapshots, camera parameters and firmware
 * upgrade, and a device data service for serial numbers, battery, custom keys and wireless-server
 * settings. connect() must run first, because it logs in and stores the returned handle in userId
 * and userIdSubject, which most SDK calls then read. disconnect() logs out, resets that handle to
 * -1, publishes the disconnected state and cleans up the SDK. Most SDK calls return a status that
 * is turned into a Single; on failure, the SDK's last error code and its message text are wrapped
 * in a typed exception. Connection state is published both as a read-only Rx stream and as a
 * data-binding field, and Wi-Fi queries go to huntingWifiManager.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.net.NetworkInfo
import android.view.Surface

import androidx.databinding.ObservableField

import com.hcnetsdk.jna.HCNetSDKByJNA
import com.hcnetsdk.jna.HCNetSDKJNAInstance
import com.hikvision.netsdk.HCNetSDK
import com.hikvision.netsdk.INT_PTR
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO_V20
import com.sun.jna.ptr.IntByReference

import de.melledor.spo.hunting.command.shared.extensions.applySchedulers
import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.connectivity.exceptions.SentosaConnectionException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaFirmwareUpdateException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaInitException
import de.melledor.spo.hunting.connectivity.exceptions.SentosaLivestreamException
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaCustomKey
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.toDomainModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaBatteryLevel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaDeviceConfig
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.connectivity.providers.ISentosaConnectionSharedPrefsProvider
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiCPSentosaDataDeviceService
import de.melledor.spo.hunting.shared.extensions.mapResponse
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.File
import java.nio.charset.CharacterCodingException
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Data-service methods share one pattern: promiseToSingle turns the request into a Single,
 * mapResponse extracts the value, and applySchedulers runs the work on io and delivers on the main
 * thread. SDK methods build their Single with Single.just, so the native call runs immediately on
 * the caller's thread when the method is invoked, not when the Single is subscribed.
 */
class CPSentosaConnectionManager @Inject constructor(
        private val huntingWifiManager: IHuntingWifiManager,
        private val deviceDataService: IApiCPSentosaDataDeviceService,
        private val encryptionHelper: IEncryptionHelper,
        private val analyticsProvider: IAnalyticsProvider,
        private val connectionSharedPrefs: ISentosaConnectionSharedPrefsProvider
) : CPBaseConnectionManager(huntingWifiManager, encryptionHelper),
        ICPSentosaConnectionManager {

    /**
     * Login handle from NET_DVR_Login_V40. It holds -1 until a successful connect and again after
     * a successful disconnect. Every SDK method here that takes no handle parameter passes this
     * value.
     */
    private var userId: Int = SENTOSA_CONNECTION_FAILURE_USER_ID

    /**
     * Never reassigned in this class, and getSignalStrength returns it.
     */
    private var connectionMode = 1

    /**
     * Replays the latest login handle to new subscribers and starts at -1, so activeHandle never
     * waits for a login.
     */
    private val userIdSubject = BehaviorSubject.createDefault(SENTOSA_CONNECTION_FAILURE_USER_ID)

    private val userIdObservable: Observable<Boolean> =
            Observable.just(userId != SENTOSA_CONNECTION_FAILURE_USER_ID)

    /**
     * Receives the device information that the SDK writes during login. It is replaced with a
     * fresh instance before each login and each logout.
     */
    private var deviceInfo = HCNetSDKByJNA.NET_DVR_DEVICEINFO_V40()

    /**
     * Starts at None, becomes BluetoothWifi after a successful connect, and returns to None after
     * a successful disconnect. Late subscribers get the current value immediately.
     */
    private val _connectionState =
            BehaviorSubject.createDefault(ConnectionState.None)

    /**
     * Data-binding flag: true once connect succeeds, false once disconnect completes.
     */
    private val connectedState = ObservableField(false)

    /**
     * Obtained once at construction, so every call to observeNetworkState returns this same stream
     * instance.
     */
    private val wifiStateObservable: Observable<NetworkInfo.DetailedState> = huntingWifiManager.observeWifiState()

    /**
     * Filled by getCameraParamConfig and returned to its callers.
     */
    private var cameraParamConfig = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()

    private companion object {
        // Login and preview results equal to this value are treated as failures, and userId is
        // reset to it after logout.
        const val SENTOSA_CONNECTION_FAILURE_USER_ID = -1

        // Decodes the bytes up to the first zero byte as strict UTF-8.
        @Throws(CharacterCodingException::class)
        fun decodeNullTerminatedString(bytes: ByteArray): String =
                bytes.decodeToString(0, bytes.indexOfFirst { it == 0.toByte() }.let { if (it < 0) bytes.size else it }, true)
    }

    init {
        // Copies the struct's initial field values into its native memory, so its pointer refers
        // to initialised data before any SDK call.
        cameraParamConfig.write()
    }

    /**
     * Sends the color-mode custom key and reports whether the device response passes isValid.
     */
    override fun changeColorMode(): Single<Boolean> =
            deviceDataService.setCustomKey(SentosaCustomKey.asChangeColorMode())
                    .promiseToSingle()
                    .mapResponse { response -> response.isValid() }
                    .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * NET_DVR_Upgrade runs as soon as this method is called. A result of -1 becomes a
     * SentosaFirmwareUpdateException, and any other value is emitted unchanged.
     */
    override fun firmwareUpgrade(fileName: String): Single<Int> =
            Single.just(HCNetSDK.getInstance().NET_DVR_Upgrade(userId, fileName))
                    .flatMap { result ->
                        if (result != -1) {
                            Single.just(result)
                        } else {
                            // The last error is read right after the failed call so the code
                            // belongs to that call. It is then passed to NET_DVR_GetErrorMsg
                            // inside an INT_PTR to get the matching message text.
                            val errorCode =
                                HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                            Single.error(
                                SentosaFirmwareUpdateException(
                                msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                        INT_PTR().apply {
                                            iValue = errorCode
                                        }
                                    ),
                                    code = errorCode
                            )
                        )
                        }
                    }

    /**
     * Emits the current value of userIdSubject once: the login handle after a successful connect,
     * otherwise -1.
     */
    override val activeHandle: Single<Int>
        get() = userIdSubject.firstOrError()

    /**
     * The SDK upgrades from a file, so the bytes are written to a temporary file first.
     */
    override fun uploadFile(data: ByteArray, handle: Int): Single<Int> =
            Single.fromCallable {
                // createTempFile picks a unique name in the default temp directory. deleteOnExit
                // removes the file only when the process ends, so each upload leaves one file
                // behind until then. Because this runs in fromCallable and firmwareUpgrade is
                // called inside flatMap, the file is written and the upgrade started only on
                // subscription, unlike a direct call to firmwareUpgrade.
                File.createTempFile("sentosa_firmware", ".bin").apply {
                    deleteOnExit()
                    writeBytes(data)
                }
            }.flatMap { file -> firmwareUpgrade(file.path) }

    /**
     * Steps in order: NET_DVR_Init (run at call time), set the connect time, limit that part to 40
     * s, wait 300 ms, log in, store the handle, then publish the connected state. delay switches
     * to RxJava's computation scheduler by default, so the login and everything after it run on a
     * computation thread, not the main thread.
     */
    override fun connect(): Single<Int> = Single.just(HCNetSDK.getInstance().NET_DVR_Init())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { result ->
                if (result) {
                    // Unit only signals that init succeeded; the next step ignores it.
                    Single.just(Unit)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaInitException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }.flatMap {
                // The SetConnectTime result is emitted but ignored by the following step.
                Single.just(HCNetSDK.getInstance().NET_DVR_SetConnectTime(40_000))
            }.timeout(40_000, TimeUnit.MILLISECONDS).delay(300, TimeUnit.MILLISECONDS)
            .flatMap {
                // A fresh struct keeps device data from an earlier session from surviving a failed
                // login.
                deviceInfo = HCNetSDKByJNA.NET_DVR_DEVICEINFO_V40()

                val loginInfo = HCNetSDKByJNA.NET_DVR_USER_LOGIN_INFO()

                "192.168.8.1".toByteArray().copyInto(loginInfo.sDeviceAddress)
                // The address, port and credentials are copied byte by byte into fixed-size arrays
                // in the struct. copyInto throws if a string is longer than its target array,
                // which would fail the Single.
                loginInfo.wPort = 8000
                "admin".toByteArray().copyInto(loginInfo.sUserName)
                "DEVICE_PASSWORD_PLACEHOLDER".toByteArray().copyInto(loginInfo.sPassword)
                // The struct is passed as a raw pointer, so its Java fields must be written to
                // native memory first. Otherwise the SDK would read whatever that memory held
                // before.
                loginInfo.write()

                // The login runs when this flatMap executes. deviceInfo.read() then copies the
                // fields the SDK filled in natively back into the Java object.
                Single.just(
                        HCNetSDKJNAInstance.getInstance()
                                .NET_DVR_Login_V40(loginInfo.pointer, deviceInfo.pointer)
                )
                        .map { login ->
                            deviceInfo.read()
                            login
                        }
            }.flatMap { userId ->
                this.userId = userId
                // The field and the subject are both updated before the result is checked. After a
                // failed login, both hold -1 and activeHandle reports -1.
                userIdSubject.onNext(userId)

                // -1 from NET_DVR_Login_V40 marks a failed login and becomes a
                // SentosaConnectionException carrying the SDK error code.
                if (userId != SENTOSA_CONNECTION_FAILURE_USER_ID) {
                    Single.just(userId)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaConnectionException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }.map { livestreamId ->
                _connectionState.onNext(
                        if (livestreamId != SENTOSA_CONNECTION_FAILURE_USER_ID) {
                            ConnectionState.BluetoothWifi
                        } else {
                            ConnectionState.None
                        }
                )

                // Set only after the state stream has emitted, and only on the success path.
                connectedState.setFieldValue(true)

                // The login handle is the result of connect.
                livestreamId
            }

    override fun observeNetworkState(): Observable<NetworkInfo.DetailedState> = wifiStateObservable

    /**
     * Uses the login handle from connect, so it must come after a successful connect. The channel,
     * stream type and blocking flag are fixed; the Surface is handed to the SDK as the render
     * target. The call runs at method-call time, and -1 becomes a SentosaLivestreamException.
     */
    override fun startLivestream(surface: Surface): Single<Int> = Single.just(
            HCNetSDK.getInstance().NET_DVR_RealPlay_V40(
                    userId,
                    NET_DVR_PREVIEWINFO_V20().apply {
                        lChannel = 1
                        dwStreamType = 1
                        bBlocked = 1
                        hHwnd = surface
                    },
                    null
            )
    ).flatMap { livestreamId ->
        if (livestreamId != SENTOSA_CONNECTION_FAILURE_USER_ID) {
            Single.just(livestreamId)
        } else {
            val errorCode =
                    HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
            Single.error(
                    SentosaLivestreamException(
                            msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                    INT_PTR().apply {
                                        iValue = errorCode
                                    }
                            ),
                            code = errorCode
                    )
            )
        }
    }

    /**
     * apply { write() } copies the caller's field values into native memory before the pointer is
     * passed. The command number and channel are fixed, and the size comes from the struct itself.
     * false becomes a SentosaLivestreamException.
     */
    override fun setCameraParamConfig(config: HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX): Single<Boolean> =
            Single.just(
                    HCNetSDKJNAInstance.getInstance()
                            .NET_DVR_SetDVRConfig(
                                    userId,
                                    3_369,
                                    1,
                                    config.apply { write() }.pointer,
                                    config.size()
                            )
            ).flatMap { result ->
                if (result) {
                    Single.just(result)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaLivestreamException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }

    /**
     * Each call replaces cameraParamConfig, so structs returned by earlier calls remain with their
     * callers and are not overwritten. The native read runs at call time. The Java fields are
     * filled by read() on subscription, whether or not the call succeeded.
     */
    override fun getCameraParamConfig(): Single<HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX> {
        // Each read uses a new buffer.
        cameraParamConfig = HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX()
        // Initialises the native buffer from the struct's default field values before the SDK
        // writes into it.
        cameraParamConfig.write()

        val readStatus = IntByReference(0)

        return Single.just(
                HCNetSDKJNAInstance.getInstance()
                        .NET_DVR_GetDVRConfig(
                                userId,
                                3_368,
                                1,
                                cameraParamConfig.pointer,
                                cameraParamConfig.size(),
                                readStatus
                        )
        ).flatMap { result ->
            cameraParamConfig.read()

            // On success, the same instance now stored in cameraParamConfig is emitted. On
            // failure, a SentosaLivestreamException is emitted even though read() has already run.
            if (result) {
                Single.just(cameraParamConfig)
            } else {
                val errorCode =
                        HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                Single.error(
                        SentosaLivestreamException(
                                msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                        INT_PTR().apply {
                                            iValue = errorCode
                                        }
                                ),
                                code = errorCode
                        )
                )
            }
        }
    }

    /**
     * hide() exposes only the Observable side, so callers cannot push states into the subject.
     */
    override fun observeConnectionState(): Observable<ConnectionState> = _connectionState.hide()

    /**
     * Follows the same front steps as connect: NET_DVR_Init at call time, connect time, 40 s
     * limit, 300 ms delay. It then logs out with the current handle, resets the handle and both
     * state publishers, calls NET_DVR_Cleanup and enables Wi-Fi. As in connect, the steps after
     * delay run on the computation scheduler.
     */
    override fun disconnect(): Single<Unit> = Single.just(HCNetSDK.getInstance().NET_DVR_Init())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { result ->
                if (result) {
                    Single.just(result)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaInitException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }.flatMap {
                Single.just(HCNetSDK.getInstance().NET_DVR_SetConnectTime(40_000))
            }.timeout(40_000, TimeUnit.MILLISECONDS).delay(300, TimeUnit.MILLISECONDS)
            .flatMap {
                // deviceInfo is replaced so no device data from the ending session remains in it.
                deviceInfo = HCNetSDKByJNA.NET_DVR_DEVICEINFO_V40()

                // Logs out the handle stored by connect. false becomes a
                // SentosaConnectionException, and the reset steps below are then skipped.
                Single.just(HCNetSDKJNAInstance.getInstance().NET_DVR_Logout(userId))
                        .map { result ->
                            deviceInfo.read()
                            result
                        }
            }.flatMap { result ->
                if (result) {
                    Single.just(result)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaConnectionException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }.flatMap {
                // Reached only after a successful logout. If logout fails, userId, userIdSubject,
                // the state stream and connectedState all keep their connected values.
                userId = SENTOSA_CONNECTION_FAILURE_USER_ID
                userIdSubject.onNext(SENTOSA_CONNECTION_FAILURE_USER_ID)

                _connectionState.onNext(ConnectionState.None)
                connectedState.setFieldValue(false)

                // The Cleanup result is not checked; the next step runs whether it is true or
                // false.
                Single.just(HCNetSDK.getInstance().NET_DVR_Cleanup())
            }.map {
                // Wi-Fi is re-enabled as the last step, and the Single completes with Unit.
                huntingWifiManager.enableWifi()
                Unit
            }

    /**
     * Uses the same serial-number request as getDeviceSerialNumber but takes productNumber from
     * the response. Each call makes its own request.
     */
    override fun getProductNumber(): Single<String> =
            deviceDataService.getSerialNumber()
                    .promiseToSingle()
                    .mapResponse { response -> response.productNumber }
                    .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    override fun getDeviceSerialNumber(): Single<String> =
            deviceDataService.getSerialNumber()
                    .promiseToSingle()
                    .mapResponse { response -> response.serialNumber }
                    .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    override fun readBatteryLevel(): Single<SentosaBatteryLevel> =
            deviceDataService.getBatteryLevel()
                    .promiseToSingle()
                    .mapResponse { response -> response.toDomainModel() }
                    .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Pairs the credentials that were sent with the device's status response, so the caller sees
     * both what was applied and how the device answered.
     */
    override fun putWirelessServer(credentials: SentosaWirelessServerApiModel): Single<Pair<SentosaWirelessServerApiModel, SentosaStatusResponse>> =
            deviceDataService.setWirelessServer(credentials)
                    .promiseToSingle()
                    .mapResponse { response -> credentials to response }
                    .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    override fun getWirelessServer(): Single<SentosaWirelessServerApiModel> =
            deviceDataService.getWirelessServer()
                    .promiseToSingle()
                    .mapResponse { response -> response }
                    .applySchedulers(Schedulers.io(), AndroidSchedulers.mainThread())

    /**
     * Android's WifiInfo wraps UTF-8 SSIDs in double quotes, and both quotes are removed here.
     * Example: "\"CAM_1\"" becomes CAM_1, and an unquoted SSID is returned unchanged.
     */
    override fun getHost(): String =
            huntingWifiManager.getWifiInfo().ssid.removePrefix("\"").removeSuffix("\"")

    /**
     * Uses the userId parameter, not the stored login handle, so the caller chooses which handle
     * records. The second argument is fixed. false becomes a SentosaLivestreamException.
     */
    override fun startRecording(userId: Int, path: String): Single<Boolean> =
            Single.just(
                    HCNetSDKJNAInstance.getInstance()
                            .NET_DVR_SaveRealData_V30(userId, 2, path)
            ).flatMap { result ->
                if (result) {
                    Single.just(result)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaLivestreamException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }

    /**
     * Closes the handle passed in. false becomes a SentosaFirmwareUpdateException with the SDK's
     * error code and message.
     */
    override fun closeFirmwareUpgrade(userId: Int): Single<Boolean> =
            Single.just(HCNetSDK.getInstance().NET_DVR_CloseUpgradeHandle(userId))
                    .flatMap { result ->
                        if (result) {
                            Single.just(result)
                        } else {
                            val errorCode =
                                    HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                            Single.error(
                                    SentosaFirmwareUpdateException(
                                            msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                                    INT_PTR().apply {
                                                        iValue = errorCode
                                                    }
                                            ),
                                            code = errorCode
                                    )
                            )
                        }
                    }

    /**
     * The capture runs on the calling thread as soon as this method is called, and the caller
     * waits until the SDK call returns. false becomes a SentosaLivestreamException.
     */
    override fun takeSnapshot(userId: Int, path: String): Single<Boolean> =
            Single.just(
                    HCNetSDKJNAInstance.getInstance()
                            .NET_DVR_CapturePictureBlock(
                                    userId,
                                    path,
                                    40_000
                            )
            ).flatMap { result ->
                if (result) {
                    Single.just(result)
                } else {
                    val errorCode =
                            HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                    Single.error(
                            SentosaLivestreamException(
                                    msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                            INT_PTR().apply {
                                                iValue = errorCode
                                            }
                                    ),
                                    code = errorCode
                            )
                    )
                }
            }

    override fun getSignalStrength(): Int = connectionMode

    override fun getConnectedState(): ObservableField<Boolean> = connectedState

    /**
     * Decides from the current SSID alone: true only when getHost starts with the fixed prefix,
     * regardless of any preview state.
     */
    override fun isStreaming(): Boolean = getHost().startsWith("MELLEDOR_DTI1_")

    /**
     * Stops the preview for the given handle. false becomes a SentosaLivestreamException.
     */
    override fun stopLivestream(userId: Int): Single<Boolean> =
            Single.just(HCNetSDK.getInstance().NET_DVR_StopRealPlay(userId))
                    .flatMap { isStopped ->
                        if (isStopped) {
                            Single.just(isStopped)
                        } else {
                            val errorCode =
                                    HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                            Single.error(
                                    SentosaLivestreamException(
                                            msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                                    INT_PTR().apply {
                                                        iValue = errorCode
                                                    }
                                            ),
                                            code = errorCode
                                    )
                            )
                        }
                    }

    /**
     * Returns the raw SDK state synchronously, with no error mapping.
     */
    override fun firmwareUpdateStatus(userId: Int): Int =
            HCNetSDK.getInstance().NET_DVR_GetUpgradeState(userId)

    /**
     * Delegates to huntingWifiManager.isConnected.
     */
    override fun isReadyToConnect(): Boolean = huntingWifiManager.isConnected()

    override fun getFirmwareVersion(): Int = userId

    /**
     * The progress value is read at call time and emitted unchecked; SDK error values are not
     * turned into errors here.
     */
    override fun firmwareUpdateProgress(userId: Int): Single<Int> =
            Single.just(HCNetSDK.getInstance().NET_DVR_GetUpgradeProgress(userId))

    /**
     * Stops saving data for the given handle. false becomes a SentosaLivestreamException.
     */
    override fun stopRecording(userId: Int): Single<Boolean> =
            Single.just(HCNetSDK.getInstance().NET_DVR_StopSaveRealData(userId))
                    .flatMap { result ->
                        if (result) {
                            Single.just(result)
                        } else {
                            val errorCode =
                                    HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                            Single.error(
                                    SentosaLivestreamException(
                                            msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                                    INT_PTR().apply {
                                                        iValue = errorCode
                                                    }
                                            ),
                                            code = errorCode
                                    )
                            )
                        }
                    }

    /**
     * A non-null password is decrypted before connecting, so callers pass it encrypted. When
     * password is null, a fixed default string is used instead.
     */
    override fun updateCredentials(ssid: String, password: String?): Single<Unit> =
            huntingWifiManager
                    .connectWithPassword(ssid, password?.let { encryptedPassword ->
                        encryptionHelper.decrypt(encryptedPassword)
                    } ?: "WIFI_PASSWORD_PLACEHOLDER")

    /**
     * Unlike the other SDK methods, the native read runs inside Single.create, so it happens only
     * on subscription. The struct is written, filled by the SDK, then read back. String arrays are
     * decoded up to the first zero byte, e.g. bytes 41 42 00 43 give "AB". Version numbers become
     * decimal strings. Strict decoding throws on invalid UTF-8, and Single.create routes that
     * exception to onError.
     */
    override fun createSession(): Single<SentosaDeviceConfig> {
        val deviceConfig = HCNetSDKByJNA.NET_DVR_DEVICECFG_V40()

        return Single.create { emitter ->
            deviceConfig.write()

            val isLoaded = HCNetSDKJNAInstance.getInstance()
                    .NET_DVR_GetDVRConfig(
                            userId,
                            HCNetSDK.NET_DVR_GET_DEVICECFG_V40,
                            0,
                            deviceConfig.pointer,
                            deviceConfig.size(),
                            IntByReference(0)
                    )

            deviceConfig.read()

            // Failure is judged by the call's boolean result alone, after the fields have been
            // read back.
            if (isLoaded) {
                emitter.onSuccess(
                        SentosaDeviceConfig(
                                serialNumber = decodeNullTerminatedString(deviceConfig.sSerialNumber),
                                softwareVersion = deviceConfig.dwSoftwareVersion.toString(),
                                dspSoftwareVersion = deviceConfig.dwDSPSoftwareVersion.toString(),
                                panelVersion = deviceConfig.dwPanelVersion.toString(),
                                hardwareVersion = deviceConfig.dwHardwareVersion.toString(),
                                deviceName = decodeNullTerminatedString(deviceConfig.sDVRName)
                        )
                )
            } else {
                val errorCode =
                        HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError()
                emitter.onError(
                        SentosaConnectionException(
                                msg = HCNetSDK.getInstance().NET_DVR_GetErrorMsg(
                                        INT_PTR().apply {
                                            iValue = errorCode
                                        }
                                ),
                                code = errorCode
                        )
                )
            }
        }
    }

    /**
     * Waits 200 ms before asking the device for its serial number. A null serialNumber accepts any
     * device. Example: expected "A1" and received "A1" gives true and remembers the camera;
     * received "B2" gives false and remembers nothing. Any request error also gives false instead
     * of an error.
     */
    override fun connectedWifiStateObservable(serialNumber: String?): Observable<Boolean> =
            getDeviceSerialNumber()
                    .delaySubscription(200, TimeUnit.MILLISECONDS)
                    .flatMapObservable { receivedSerialNumber ->
                        val isMatchingSerialNumber =
                                (serialNumber == null || (receivedSerialNumber == serialNumber))

                        if (isMatchingSerialNumber) {
                            huntingWifiManager.rememberCamera(WifiCPModel.Sentosa(receivedSerialNumber))
                        }

                        Observable.just(isMatchingSerialNumber)
                    }
                    .onErrorResumeNext { _: Throwable ->
                        Observable.just(false)
                    }

    override fun needsLocationPermission(): Boolean = huntingWifiManager.isEnabled()

    /**
     * Delegates to huntingWifiManager.isEnabled.
     */
    override fun isWifiEnabled(): Boolean = huntingWifiManager.isEnabled()

    /**
     * Delegates to isStreaming, so the answer rests only on the current SSID prefix.
     */
    override fun isConnectedToDeviceNetwork(): Boolean = isStreaming()
}
