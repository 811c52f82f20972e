/*
 * Exposes a product's data screen values (operating minutes, total capacity and free capacity) as
 * CPSettings, using the product id as its id.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

class DelhiDataScreenDataModel(
    override val connectedProductId: Int = 0,
    val operatingMinutes: UInt = 0u,
    val totalCapacity: ULong = 0u,
    val freeCapacity: ULong = 0u
) : CPSettings {
    override var deleted: Boolean = false
    override var offline: Boolean = false

    /**
     * A new random UUID is generated on each read, so repeated reads give different values.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()

    override val id: Long
        get() = connectedProductId.toLong()

    /**
     * Computed on each read, so this gives the current time rather than the creation time.
     */
    override val date: DateTime
        get() = DateTime.now()

    override val documentType: String
        get() = "connectivity.product.settings.data.screen"
}
