/*
 * Declares the phone-side Wi-Fi contract: streams of connection state and of cameras found,
 * switches for the radio and for scanning, and Single-returning connect calls that emit Unit once
 * they finish.
 */
package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import io.reactivex.Observable
import io.reactivex.Single

interface IHuntingWifiManager {

    fun observeWifiState(): Observable<NetworkInfo.DetailedState>
    fun observeCameras(): Observable<WifiCPModel>

    fun getWifiInfo(): WifiInfo

    fun isEnabled(): Boolean

    fun enableWifi()

    fun disableWifi()

    fun reconnect(): Single<Unit>

    /**
     * The password may be null, and ssid names the target network.
     */
    fun connectWithPassword(ssid: String?, password: String?): Single<Unit>

    /**
     * Takes the camera as a nullable String, whereas rememberCamera takes a full WifiCPModel.
     */
    fun connectTo(cpModel: String?): Single<Unit>

    fun isConnected(): Boolean

    fun stopScan()

    fun startScan()

    fun isKnownNetwork(address: String): Boolean

    fun rememberCamera(cpModel: WifiCPModel)
}
