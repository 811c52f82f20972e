/*
 * Exposes an optional network name and password for a product's wireless connection.
 */
package de.melledor.spo.hunting.connectivity.models.shared.domain

interface IConnectedProductWifiModel {
    val ssid : String?
    val password: String?
}
