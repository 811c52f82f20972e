package de.melledor.spo.hunting.shared.providers

import android.content.Context
import de.melledor.spo.hunting.shared.providers.interfaces.ISocketFactoryProvider

/**
 * Hands out the socket factory that opens device connections (HTTP, FTP) over the connected Wi-Fi
 * network, so they reach the device even when the device network has no internet access.
 */
class WifiSocketFactoryProvider(private val context: Context) : ISocketFactoryProvider {

    override val socketFactory: ActiveWifiSocketFactory by lazy { ActiveWifiSocketFactory(context) }
}
