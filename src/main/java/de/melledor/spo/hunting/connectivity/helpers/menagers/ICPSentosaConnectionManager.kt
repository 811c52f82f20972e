package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.net.NetworkInfo
import android.view.Surface
import androidx.databinding.ObservableField
import com.hcnetsdk.jna.HCNetSDKByJNA
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaBatteryLevel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaDeviceConfig
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The camera's SDK session (login, live view, recording, snapshots, firmware upgrade) and its web
 * interface (wireless settings, battery, serial and product number).
 */
interface ICPSentosaConnectionManager : ICPBaseConnectionManager {
    fun changeColorMode(): Single<Boolean>

    fun firmwareUpgrade(fileName: String): Single<Int>

    /** The current SDK session handle. */
    val activeHandle: Single<Int>

    /** Stores the firmware bytes in a file and starts the upgrade from it. */
    fun uploadFile(data: ByteArray, handle: Int): Single<Int>

    fun connect(): Single<Int>

    fun observeNetworkState(): Observable<NetworkInfo.DetailedState>

    fun startLivestream(surface: Surface): Single<Int>

    fun setCameraParamConfig(config: HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX): Single<Boolean>

    fun getCameraParamConfig(): Single<HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX>

    fun observeConnectionState(): Observable<ConnectionState>

    fun getProductNumber(): Single<String>

    fun getDeviceSerialNumber(): Single<String>

    fun readBatteryLevel(): Single<SentosaBatteryLevel>

    /**
     * The result pairs the config that was sent with the status the camera answered.
     */
    fun putWirelessServer(credentials: SentosaWirelessServerApiModel): Single<Pair<SentosaWirelessServerApiModel, SentosaStatusResponse>>

    fun getWirelessServer(): Single<SentosaWirelessServerApiModel>

    fun getHost(): String

    fun startRecording(userId: Int, path: String): Single<Boolean>

    fun closeFirmwareUpgrade(userId: Int): Single<Boolean>

    fun takeSnapshot(userId: Int, path: String): Single<Boolean>

    fun getSignalStrength(): Int

    fun getConnectedState(): ObservableField<Boolean>

    fun isStreaming(): Boolean

    fun stopLivestream(userId: Int): Single<Boolean>

    fun firmwareUpdateStatus(userId: Int): Int

    /** True while the phone is connected to a Wi-Fi network. */
    fun isReadyToConnect(): Boolean

    fun getFirmwareVersion(): Int

    fun firmwareUpdateProgress(userId: Int): Single<Int>

    fun stopRecording(userId: Int): Single<Boolean>

    /**
     * The password is nullable; a null one is replaced by the fallback.
     */
    fun updateCredentials(ssid: String, password: String?): Single<Unit>

    fun createSession(): Single<SentosaDeviceConfig>

    /** True while Wi-Fi is on, so a location permission is asked for before scanning. */
    fun needsLocationPermission(): Boolean

    fun isWifiEnabled(): Boolean

    /** True while the current network is the camera's own. */
    fun isConnectedToDeviceNetwork(): Boolean
}
