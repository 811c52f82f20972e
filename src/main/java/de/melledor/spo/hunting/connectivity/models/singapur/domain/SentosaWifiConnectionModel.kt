/*
 * Wi-Fi credentials made of an SSID and a password that may be null.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

data class SentosaWifiConnectionModel(
    val ssid: String,
    val password: String?,
)
