package de.melledor.spo.hunting.shared.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings

/**
 * Reads the state of system services: the active network and the developer options. A null
 * context, or one without a connectivity service, counts as no network.
 */
object SystemServiceHelper {

    enum class NetworkStatus {
        NONE, WIFI, MOBILE, OTHER
    }

    /**
     * The kind of the active network; a network that is not connected gives NONE.
     */
    @JvmStatic
    fun getNetworkStatus(context: Context?): NetworkStatus {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = manager?.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkStatus.NONE
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkStatus.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetworkStatus.MOBILE
            else -> NetworkStatus.OTHER
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = getNetworkStatus(context) != NetworkStatus.NONE

    // The names under which the screens ask whether a network is available.
    @JvmStatic
    fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun hasConnectivity(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isInternetActive(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isServiceAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isMeteredNetwork(manager: ConnectivityManager): Boolean = manager.isActiveNetworkMetered

    /**
     * True when the developer options are switched on in the system settings.
     */
    @JvmStatic
    fun isDeveloperMode(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
}
