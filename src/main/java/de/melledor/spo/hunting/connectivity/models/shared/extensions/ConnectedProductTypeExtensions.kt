/*
 * Exposes ConnectedProductType on its companion as a list and last index, and ranks a type within
 * that list by descending displayOrder.
 */
package de.melledor.spo.hunting.connectivity.models.shared.extensions

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

fun ConnectedProductType.Companion.findPositionOfConnectedProductType(type: ConnectedProductType): Int {
    // Returns -1 if type is absent, and equal displayOrder values keep their declaration order
    // because the sort is stable.
    return filteredValues.sortedByDescending { it.displayOrder }.indexOf(type)
}

val ConnectedProductType.Companion.filteredValues: List<ConnectedProductType>
    get() = ConnectedProductType.values().asList()

val ConnectedProductType.Companion.lastIndex: Int
    get() = filteredValues.lastIndex
