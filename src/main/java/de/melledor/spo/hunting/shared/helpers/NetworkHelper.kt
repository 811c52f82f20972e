/*
 * Reads the active network from the connectivity service and sorts it into WiFi or a mobile
 * generation by matching its subtype against three lists. A null context, or a missing service,
 * makes the managers null. Every method then falls back to UNDEFINED or false instead of failing.
 */
package de.melledor.spo.hunting.shared.helpers

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

class NetworkHelper(context: Context?) {

    /**
     * Public and nullable; it is null when context is null or the service cannot be cast.
     */
    val connectivityManager = context?.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as? ConnectivityManager
    private val telephonyManager = context?.getSystemService(
        Context.TELEPHONY_SERVICE
    ) as? TelephonyManager


    /**
     * Subtypes found in none of the three lists classify as UNDEFINED.
     */
    private val mobile2gSubtypes = arrayListOf(
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EHRPD,
        TelephonyManager.NETWORK_TYPE_1xRTT
    )

    private val mobile3gSubtypes = arrayListOf(
        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPAP
    )

    private val mobile4gSubtypes = arrayListOf(
        TelephonyManager.NETWORK_TYPE_LTE
    )

    /**
     * WiFi is checked first, and otherwise the subtype decides. For example, a mobile network with
     * subtype LTE gives MOBILE_4G, while a subtype outside the lists gives UNDEFINED.
     */
    fun getNetworkType(): NetworkType {
        val activeNetwork = connectivityManager?.activeNetworkInfo
        // Both services must be present, and there must be an active network; otherwise the result
        // is UNDEFINED.
        if (connectivityManager == null || telephonyManager == null || activeNetwork == null) {
            return NetworkType.UNDEFINED
        }

        // A network that is not mobile and not connected is UNDEFINED, while a mobile network goes
        // on to the subtype checks whether or not it is connected.
        if (activeNetwork.type != ConnectivityManager.TYPE_MOBILE && !activeNetwork.isConnected) {
            return NetworkType.UNDEFINED
        }

        return when {

            activeNetwork.type == ConnectivityManager.TYPE_WIFI -> NetworkType.WIFI
            mobile2gSubtypes.contains(activeNetwork.subtype) -> NetworkType.MOBILE_2G
            mobile3gSubtypes.contains(activeNetwork.subtype) -> NetworkType.MOBILE_3G
            mobile4gSubtypes.contains(activeNetwork.subtype) -> NetworkType.MOBILE_4G
            else -> NetworkType.UNDEFINED
        }

    }

    /**
     * True while the active network is connected; false without one or without the service.
     */
    fun isConnected(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true

    /**
     * Returns false without a connectivity service; otherwise the answer comes from
     * SystemServiceHelper.
     */
    fun isMeteredNetwork(): Boolean {
        val manager = connectivityManager ?: return false

        return SystemServiceHelper.isMeteredNetwork(manager)
    }
}
