/*
 * Picks from a list the Dti4Model whose serialNumber equals the one given at construction.
 */
package de.melledor.spo.hunting.connectivity.service

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model

class ConnectedProductsServiceGetDti4BySerialFirstMatch(private val serialNumber: String): (List<Dti4Model>) -> (Dti4Model) {
    override fun invoke(list: List<Dti4Model>): Dti4Model {
        // With duplicates the earliest entry wins; with no match or an empty list, first throws
        // NoSuchElementException.
        return list.first { it.serialNumber == serialNumber }!!
    }
}
