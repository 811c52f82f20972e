/*
 * Holds a network name and an optional password for a product connection.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

data class CPWifiConnectionModel(
    val ssid: String,
    val password: String?
)
