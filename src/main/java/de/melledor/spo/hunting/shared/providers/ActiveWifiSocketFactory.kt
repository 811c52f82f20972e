/*
 * Socket factory that creates new sockets on a connected Wi-Fi network when one exists and
 * otherwise uses the system default factory. Every createSocket overload repeats the network
 * lookup, so each socket follows the connectivity state at the moment it is created. Each overload
 * passes its arguments unchanged to the chosen factory.
 */
package de.melledor.spo.hunting.shared.providers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Network
import android.net.NetworkInfo

import java.net.InetAddress
import java.net.Socket

import javax.net.SocketFactory

class ActiveWifiSocketFactory(
    private val context: Context,
) : SocketFactory() {
    /**
     * Scans all networks known to ConnectivityManager and returns the socket factory of the first
     * one, in array order, that has Wi-Fi transport and reports itself connected. Returns null
     * when no network matches, including when the list is empty.
     */
    private fun findActiveNetworkFactory(): SocketFactory? {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val networks: Array<Network> = connectivityManager.allNetworks

        for (network in networks) {
            val info: NetworkInfo? = connectivityManager.getNetworkInfo(network)
            val cap = connectivityManager.getNetworkCapabilities(network)

            if (cap != null && cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && info != null && info.isConnected) {
                return network.socketFactory
            }
        }

        return null
    }

    override fun createSocket(): Socket {
        return (findActiveNetworkFactory() ?: getDefault())
            .createSocket()
    }

    override fun createSocket(host: String?, port: Int): Socket {
        return (findActiveNetworkFactory() ?: getDefault())
            .createSocket(host, port)
    }

    override fun createSocket(
        host: String?,
        port: Int,
        localHost: InetAddress?,
        localPort: Int,
    ): Socket {
        return (findActiveNetworkFactory() ?: getDefault())
            .createSocket(host, port, localHost, localPort)
    }

    override fun createSocket(host: InetAddress?, port: Int): Socket {
        return (findActiveNetworkFactory() ?: getDefault())
            .createSocket(host, port)
    }

    override fun createSocket(
        address: InetAddress?,
        port: Int,
        localAddress: InetAddress?,
        localPort: Int,
    ): Socket {
        return (findActiveNetworkFactory() ?: getDefault())
            .createSocket(address, port, localAddress, localPort)
    }
}
