/*
 * Reports a product's operating minutes and storage capacities as CPSettings, deriving id, date
 * and document type on read.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings

import org.joda.time.DateTime

import java.util.UUID

class SentosaDataScreenDataModel(
    override val connectedProductId: Int = 0,
    val operatingMinutes: UInt = 0u,
    val totalCapacity: ULong = 0uL,
    val freeCapacity: ULong = 0uL
) : CPSettings {

    /**
     * Product 7 gives id 7L, shared by all its snapshots.
     */
    override val id: Long
        get() = connectedProductId.toLong()
    override var offline = false
    override var deleted = false
    /**
     * Each read returns the current time, not a stored date.
     */
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.data.screen.sentosa"

    // A new id is generated on every access.
    override val syncId: String
        get() = UUID.randomUUID().toString()
}
