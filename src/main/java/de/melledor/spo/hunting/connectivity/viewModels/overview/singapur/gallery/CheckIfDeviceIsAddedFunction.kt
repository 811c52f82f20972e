/*
 * Tests whether a product list holds the given serial number while skipping matches equal to the
 * excluded one; an empty list gives false.
 */
package de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel

class CheckIfDeviceIsAddedFunction(val serialNumber: String, val excludedSerialNumber: String?)
    : Function1<List<ConnectedProductModel>, Boolean>
{
    override operator fun invoke(products: List<ConnectedProductModel>): Boolean
    {
        return products.any { p -> (p.serialNumber == serialNumber) && (p.serialNumber != excludedSerialNumber) }
    }
}
