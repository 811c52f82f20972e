package de.melledor.spo.hunting.connectivity.helpers.menagers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import de.melledor.spo.hunting.connectivity.exceptions.MissingSSIDException
import de.melledor.spo.hunting.connectivity.helpers.handlers.IWifiConnectionHandler
import de.melledor.spo.hunting.connectivity.models.shared.WifiCPModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicReference

/**
 * The phone's Wi-Fi as the connected products see it: the network state from the platform
 * broadcasts, the camera whose network the phone is on, and joining or leaving a device network
 * through the connection handler (network specifier on Q and up, legacy otherwise).
 */
class HuntingWifiManager(
    private val context: Context,
    private val wifiManager: WifiManager,
    private val connectivityManager: ConnectivityManager,
    val wifiNetworkSpecifier: IWifiConnectionHandler
) : IHuntingWifiManager {

    private val wifiState = BehaviorSubject.create<NetworkInfo.DetailedState>()
    private val cameras = BehaviorSubject.createDefault<WifiCPModel>(WifiCPModel.None)

    /**
     * Set while connectTo waits for the phone to join the network named in targetSsid.
     */
    @Volatile
    var isConnecting = false
    val emitterHolder = AtomicReference<SingleEmitter<Unit>?>()
    private var targetSsid: String? = null

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO) ?: return
            val state = info.detailedState
            wifiState.onNext(state)
            if (state == NetworkInfo.DetailedState.CONNECTED && isConnecting &&
                (targetSsid == null || currentSsid() == targetSsid)
            ) {
                isConnecting = false
                emitterHolder.getAndSet(null)?.onSuccess(Unit)
            }
        }
    }

    init {
        context.registerReceiver(stateReceiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    private fun currentSsid(): String? =
        wifiManager.connectionInfo?.ssid?.removePrefix("\"")?.removeSuffix("\"")

    fun updateWifiModel(model: WifiCPModel) {
        cameras.onNext(model)
    }

    override fun observeWifiState(): Observable<NetworkInfo.DetailedState> = wifiState

    override fun observeCameras(): Observable<WifiCPModel> = cameras

    override fun getWifiInfo(): WifiInfo = wifiManager.connectionInfo

    override fun isEnabled(): Boolean = wifiManager.isWifiEnabled

    @Suppress("DEPRECATION")
    override fun enableWifi() {
        if (!wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = true
    }

    @Suppress("DEPRECATION")
    override fun disableWifi() {
        if (wifiManager.isWifiEnabled) wifiManager.isWifiEnabled = false
    }

    /**
     * Leaves the device network (the handler releases it), so the phone goes back to its own
     * networks; the remembered camera is cleared.
     */
    override fun reconnect(): Single<Unit> = Single.create { emitter ->
        updateWifiModel(WifiCPModel.None)
        wifiNetworkSpecifier.disconnect(emitter)
    }

    override fun connectWithPassword(ssid: String?, password: String?): Single<Unit> =
        Single.create { emitter ->
            if (ssid == null) {
                emitter.onError(MissingSSIDException())
            } else {
                wifiNetworkSpecifier.connect(ssid, password, emitter)
            }
        }

    /**
     * Waits until the phone is on the network named ssid again (after the device changed its
     * network or restarted); the camera is cleared until it is verified anew.
     */
    override fun connectTo(cpModel: String?): Single<Unit> = Single.create { emitter ->
        updateWifiModel(WifiCPModel.None)
        targetSsid = cpModel
        isConnecting = true
        emitterHolder.set(emitter)
    }

    @Suppress("DEPRECATION")
    override fun isConnected(): Boolean =
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.isConnected == true

    /**
     * The platform has no call that cancels a requested scan; a running scan ends on its own.
     */
    override fun stopScan() {
    }

    @Suppress("DEPRECATION")
    override fun startScan() {
        wifiManager.startScan()
    }

    /**
     * A network is known when the phone has it configured or the last scan saw it.
     */
    @Suppress("DEPRECATION")
    override fun isKnownNetwork(address: String): Boolean =
        runCatching { wifiManager.configuredNetworks.orEmpty() }.getOrDefault(emptyList())
            .any { it.SSID?.removePrefix("\"")?.removeSuffix("\"") == address } ||
            runCatching { wifiManager.scanResults.orEmpty() }.getOrDefault(emptyList())
                .any { it.SSID == address }

    override fun rememberCamera(cpModel: WifiCPModel) {
        updateWifiModel(cpModel)
    }
}
