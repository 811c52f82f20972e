package de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

// True when a product with the given serial number is stored and it is not the excluded one.
internal class CheckIfDeviceIsAdded(
    private val serialNumber: String,
    private val excludedSerialNumber: String
) : (List<ConnectedProductModel>) -> Boolean {

    /**
     * An empty list gives false. If serialNumber equals excludedSerialNumber, the result is always
     * false.
     */
    override fun invoke(connectedProducts: List<ConnectedProductModel>) = connectedProducts
        .any { it.serialNumber == this@CheckIfDeviceIsAdded.serialNumber
                && it.serialNumber != this@CheckIfDeviceIsAdded.excludedSerialNumber }
}
