/*
 * Selects from a list the first SingapurModel whose serialNumber equals the value passed at
 * construction, so earlier duplicates win.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel

class ConnectedProductsServiceGetSingapurBySerialFirstMatch(private val serialNumber: String): (List<SingapurModel>) -> (SingapurModel) {
    override fun invoke(list: List<SingapurModel>): SingapurModel {
        // Throws NoSuchElementException when nothing matches, an empty list included.
        return list.first { it.serialNumber == serialNumber }!!

    }

}
