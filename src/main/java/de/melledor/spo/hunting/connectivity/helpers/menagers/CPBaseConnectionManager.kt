package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.net.NetworkInfo.DetailedState
import android.util.Log

import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import de.melledor.spo.hunting.shared.helpers.IEncryptionHelper

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Shared Wi-Fi connection logic; subclasses decide through connectedWifiStateObservable whether the connected
 * product is the right one.
 */
abstract class CPBaseConnectionManager(
    private val huntingWifiManager: IHuntingWifiManager,

    private val encryptionHelper: IEncryptionHelper
) : ICPBaseConnectionManager {

    private val defaultPassword = "CHANGE_ME_DEFAULT_PASSWORD"

    /**
     * Common method for observing the current configurable product connection state.
     * Reports the state as disconnected when [ssid] is given and does not match the current
     * network; calls [connectedWifiStateObservable] if the state is connected, otherwise forgets the
     * remembered camera and emits false
     * */
    private fun liveConnectionState(
        ssid: String?,
        serialNumber: String?
    ): Observable<Boolean> =
        huntingWifiManager.observeWifiState()
            .map { state ->
                if (ssid != null && !getCurrentSerialNumber().equals(ssid, ignoreCase = true)) {
                    // Only applies when ssid is given: a current network whose name differs,
                    // ignoring case, counts as disconnected.
                    DetailedState.DISCONNECTED
                } else state
            }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
            .distinctUntilChanged()
            .flatMap { state ->
                Log.d("TCP WIFI STATE", state.name)
                when (state) {
                    // Only a connected state leads to verification; every other state forgets the
                    // remembered camera first.
                    DetailedState.CONNECTED -> connectedWifiStateObservable(serialNumber)
                    else -> {
                        huntingWifiManager.rememberCamera(WifiCPModel.None)
                        Observable.just(false)
                    }
                }
            }
            .onErrorReturn { false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Verify if connected product is right
     * @return Boolean true if product connected successfully, false otherwise
     * */
    protected abstract fun connectedWifiStateObservable(serialNumber: String?): Observable<Boolean>

    /**
     * Used when no password is given or decryption yields null; subclasses may override it.
     */
    protected open fun getDefaultPassword() = defaultPassword

    /**
     * Returns the current SSID from getIpAddress, or null when it reads "<unknown ssid>".
     */
    final override fun getCurrentSerialNumber(): String? =
        if (getIpAddress() != "<unknown ssid>") getIpAddress() else null

    final override fun getIpAddress(): String =
        huntingWifiManager.getWifiInfo().ssid.let {
            // Surrounding quotes are stripped, so a quoted "CAM-01" becomes CAM-01; unquoted names
            // pass unchanged.
            if (it.startsWith("\"")) it.removeSurrounding("\"") else it
        }

    override fun disconnect(): Single<Unit> = huntingWifiManager.reconnect()

    /**
     * Only encrypted passwords are decrypted before connecting.
     */
    final override fun connectWifi(ssid: String?, password: String?, encrypted: Boolean) =
        (if (encrypted) password?.let { encryptionHelper.decrypt(it) } else password)
            .also { Log.d("TCP Connecting", "SSID: $ssid") }
            .let { huntingWifiManager.connectWithPassword(ssid, it ?: getDefaultPassword()) }

    final override fun close() = huntingWifiManager.enableWifi()

    /**
     * Serial observation skips the SSID check, and SSID observation passes no serial to
     * connectedWifiStateObservable.
     */
    final override fun observeDeviceState(serialNumber: String) =
        Log.d("ProductInfoLog", "ObservableSerial")
            .let { liveConnectionState(null, serialNumber) }

    final override fun observeConnectionStatus(ssid: String) =
        Log.d("ProductInfoLog", "ObservableSsid")
            .let { liveConnectionState(ssid, null) }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
