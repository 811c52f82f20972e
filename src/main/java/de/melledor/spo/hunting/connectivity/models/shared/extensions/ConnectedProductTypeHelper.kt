/*
 * Mirrors the companion extensions as object members so callers need no companion receiver. Both
 * properties are read once, when the object is first initialized.
 */
package de.melledor.spo.hunting.connectivity.models.shared.extensions

import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

/**
 * Exposes the ConnectedProductType.Companion extensions through a plain object.
 */
object ConnectedProductTypeHelper {

    val filteredValues: List<ConnectedProductType> = ConnectedProductType.filteredValues
    val lastIndex = ConnectedProductType.lastIndex

    /**
     * Delegates on each call, so the list is sorted again every time a position is requested.
     */
    fun findPositionOfConnectedProductType(type: ConnectedProductType): Int {
        return ConnectedProductType.findPositionOfConnectedProductType(type)
    }
}
