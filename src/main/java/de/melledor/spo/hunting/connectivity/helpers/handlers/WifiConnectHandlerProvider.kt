/*
 * Bundles injected WifiManager and ConnectivityManager instances as public properties and defines
 * no behaviour of its own.
 */
package de.melledor.spo.hunting.connectivity.helpers.handlers

import android.net.ConnectivityManager
import android.net.wifi.WifiManager

import javax.inject.Inject

class WifiConnectHandlerProvider @Inject constructor(
    val wifiManager: WifiManager,
    val connectivityManager: ConnectivityManager
)
