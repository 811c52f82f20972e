/*
 * Closed set of Wi-Fi connected-product variants: None holds no data and each other case holds
 * only a serial number, so an exhaustive when covers every model.
 */
package de.melledor.spo.hunting.connectivity.models.shared

sealed class WifiCPModel {

    object None : WifiCPModel()

    data class Singapur(
        val serialNumber: String
    ) : WifiCPModel()

    data class Delhi(
        val serialNumber: String
    ) : WifiCPModel()

    data class Sentosa(
        val serialNumber: String
    ) : WifiCPModel()

    data class Dti4(
        val serialNumber: String
    ) : WifiCPModel()

    data class Tokio(
        val serialNumber: String
    ) : WifiCPModel()

}
