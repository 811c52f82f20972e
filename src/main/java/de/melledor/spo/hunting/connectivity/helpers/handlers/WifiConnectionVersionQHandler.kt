/*
 * Connects on Android 10 and later by requesting a Wi-Fi network through WifiNetworkSpecifier and
 * ConnectivityManager, and reports through a SingleEmitter. One NetworkCallback is held at a time:
 * connect releases any earlier one before registering its own, and release unregisters it and
 * clears the process network binding. disconnect is release followed by success.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import android.os.RemoteException

import androidx.annotation.RequiresApi


import de.melledor.spo.hunting.connectivity.exceptions.WifiNetworkConnectionException

import io.reactivex.SingleEmitter

import javax.inject.Inject

import timber.log.Timber

@RequiresApi(Build.VERSION_CODES.Q)
class WifiConnectionVersionQHandler @Inject constructor(val connectivityManager: ConnectivityManager) :
    IWifiConnectionHandler {

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun connect(ssid: String?, password: String?, emitter: SingleEmitter<Unit>) {
        // The SSID is matched as a prefix, so any network whose name starts with ssid qualifies; a
        // null password becomes an empty passphrase.
        val wifiNWSpecifier = WifiNetworkSpecifier.Builder()
            .setSsidPattern(PatternMatcher(ssid, PatternMatcher.PATTERN_PREFIX))
            .setWpa2Passphrase(password ?: "")
            .build()
        with(NetworkRequest.Builder()) {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            // Removing the internet capability lets the request match a network that offers no
            // internet access.
            removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            setNetworkSpecifier(wifiNWSpecifier)
        }.also {
            if (networkCallback != null) {
                // Errors while dropping the old callback are ignored so the new request still goes
                // ahead.
                runCatching { release() }
            }
            networkCallback =
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        Timber.e("network: $network available")
                        // Binding routes this process's traffic over the new network until release
                        // clears it.
                        connectivityManager.bindProcessToNetwork(network)
                        emitter.onSuccess(Unit)
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        Timber.e("on network: $network lost")
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                        // tryOnError does not raise an undeliverable error if the emitter is
                        // already finished or disposed.
                        emitter.tryOnError(WifiNetworkConnectionException())
                    }
                }
            connectivityManager.requestNetwork(it.build(), networkCallback!!)
        }
    }

    override fun disconnect(emitter: SingleEmitter<Unit>) {
        try {
            release()
            emitter.onSuccess(Unit)
        } catch (e: RemoteException) {
            emitter.tryOnError(e)
        }
    }

    /**
     * With no callback held this only sets the field to null again, so repeated calls have no
     * further effect.
     */
    override fun release() {
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
            ConnectivityManager.setProcessDefaultNetwork(null)
            Timber.e("network callback released")
        }
        networkCallback = null
    }

}
