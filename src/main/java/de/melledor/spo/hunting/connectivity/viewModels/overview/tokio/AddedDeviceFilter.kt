/*
 * Answers whether a fetched product list contains a given serial number, not counting a match when
 * that serial equals the excluded one.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.tokio

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

internal class AddedDeviceFilter(private val serialNumber: String, private val excludedSerialNumber: String?) : (List<ConnectedProductModel>) -> Boolean {
    /**
     * Example: serial A and excluded A give false even when A is listed, while serial A and
     * excluded null give true when A is listed.
     */
    override fun invoke(connectedProducts: List<ConnectedProductModel>) =
            connectedProducts.any { connectedProduct -> connectedProduct.serialNumber == serialNumber && connectedProduct.serialNumber != excludedSerialNumber }
}
