/*
 * Categories returned by NetworkHelper.getNetworkType. UNDEFINED covers no network, missing
 * services and unknown subtypes.
 */
package de.melledor.spo.hunting.shared.helpers

enum class NetworkType {
    WIFI,
    MOBILE_2G,
    MOBILE_3G,
    MOBILE_4G,
    UNDEFINED


}
