/*
 * Connects to Wi-Fi through the older WifiManager configuration calls and reports the outcome on a
 * SingleEmitter. connect reuses a saved configuration with the same quoted SSID or adds a new one,
 * drops the current connection, then enables the chosen network. disconnect only asks WifiManager
 * to disconnect, and release does nothing.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.RemoteException

import de.melledor.spo.hunting.connectivity.exceptions.DisconnectingFailureException
import de.melledor.spo.hunting.connectivity.exceptions.WifiNetworkConnectionException

import io.reactivex.SingleEmitter

import javax.inject.Inject

class WifiConnectionLegacyHandler @Inject constructor(val wifiManager: WifiManager) :
    IWifiConnectionHandler {

    override fun connect(ssid: String?, password: String?, emitter: SingleEmitter<Unit>) {
        with(wifiManager) {
            val wifiConfiguration =
                WifiConfiguration().apply {
                    // Saved configurations keep SSIDs in double quotes, so the lookup below
                    // compares quoted forms; a null ssid becomes the quoted text null.
                    SSID = String.format("\"%s\"", ssid)
                    preSharedKey = String.format("\"%s\"", password)
                }
            try {
                val existingNetworkId =
                    configuredNetworks.firstOrNull { it.SSID == wifiConfiguration.SSID }?.networkId
                val networkId =
                    if (null == existingNetworkId || -1 == existingNetworkId) {
                        addNetwork(wifiConfiguration)
                    } else {
                        if (existingNetworkId > 0) {
                            wifiConfiguration.networkId = existingNetworkId
                            updateNetwork(wifiConfiguration).let {
                                if (it > 0) {
                                    it
                                } else existingNetworkId
                            }
                        } else existingNetworkId
                    }
                // addNetwork returns -1 on failure, which aborts before anything is disconnected.
                if (-1 == networkId) {
                    throw WifiNetworkConnectionException()
                }
                // The current network is dropped before enabling the new one; a false result
                // aborts with an exception.
                if (!disconnect()) {
                    throw WifiNetworkConnectionException()
                }
                if (enableNetwork(networkId, true)) {
                    emitter.onSuccess(Unit)
                } else {
                    throw WifiNetworkConnectionException()
                }
            } catch (e: Exception) {
                // Every failure, including the WifiNetworkConnectionException thrown above,
                // reaches the caller as onError.
                emitter.onError(e)
            }
        }
    }

    /**
     * Only RemoteException is caught; a false result from disconnect is reported as
     * DisconnectingFailureException.
     */
    override fun disconnect(emitter: SingleEmitter<Unit>) {
        try {
            if (wifiManager.disconnect()) {
                emitter.onSuccess(Unit)
            } else {
                emitter.onError(DisconnectingFailureException())
            }
        } catch (e: RemoteException) {
            emitter.onError(e)
        }
    }

    override fun release() {}
}
