package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.net.NetworkInfo
import android.view.Surface
import androidx.databinding.ObservableField
import com.hcnetsdk.jna.HCNetSDKByJNA
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.domain.SentosaBatteryLevel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.internal.operators.single.SingleMap

/**
 * Many members return concrete RxJava operator classes such as SingleFlatMap or SingleMap rather
 * than plain Single, so an implementation must build its result with exactly that operator.
 */
interface ICPSentosaConnectionManager : ICPBaseConnectionManager {
    fun checkConnection(): Single<Boolean>

    val selectedDeviceAddress: String

    /**
     * The star projections hide the result type, so callers can only subscribe or cast.
     */
    fun renameCamera(newName: String): SingleFlatMap<*, *>

    fun sendCommand(command: Int, channel: String): SingleFlatMap<*, *>

    fun changeVolume(volume: Int): SingleFlatMap<*, *>

    fun fetchStatus(): SingleMap<*, *>

    fun sendSetting(setting: Int, value: String): SingleFlatMap<*, *>

    fun getSelectedCamera(): Int

    val connectedState: ObservableField<Boolean>

    fun isStreaming(): Boolean

    fun adjustBrightness(brightness: Int): SingleFlatMap<*, *>

    fun attachSurface(surface: Surface): SingleFlatMap<*, *>

    fun getVolume(volume: Int): Int

    fun isConnected(): Boolean

    fun getSelectedChannel(): Int

    fun observeNetworkState(): Observable<NetworkInfo.DetailedState>

    fun selectCamera(camera: Int): SingleJust<*>

    fun startRecording(channel: Int): SingleFlatMap<*, *>

    /**
     * The password is nullable, and null is passed through to the implementation unchanged.
     */
    fun connectWifi(ssid: String, password: String?): Single<Unit>

    fun setCameraParameters(parameters: HCNetSDKByJNA.NET_DVR_CAMERAPARAMCFG_EX): SingleFlatMap<*, *>

    fun formatSdcard(): SingleFlatMap<*, *>

    fun syncTime(): SingleCreate<*>

    fun connectedWifi(): ObservableHide<*>

    val isWifiEnabled: Boolean

    val productNumber: Single<String>
    val serialNumber: Single<String>

    fun fetchBatteryLevel(): Single<SentosaBatteryLevel>

    /**
     * The result pairs the config that was sent with the status the camera answered.
     */
    fun sendWirelessConfig(wirelessConfig: SentosaWirelessServerApiModel): Single<Pair<SentosaWirelessServerApiModel, SentosaStatusResponse>>

    fun fetchWirelessConfig(): Single<SentosaWirelessServerApiModel>
}
