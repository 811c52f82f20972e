/*
 * Wraps the data-screen statistics of one connected product as a CPSettings record, holding
 * operating minutes and capacities as unsigned values and colour-mode times as a separate model.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.api

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.domain.models.connectivity.singapur.ColorModeTimeModel
import org.joda.time.DateTime
import java.util.UUID

class SingapurDataScreenDataModel(
    override val connectedProductId: Int = 0,
    val operatingMinutes: UInt = 0u,
    val totalCapacity: ULong = 0uL,
    val freeCapacity: ULong = 0uL,
    val colorModeTimeModel: ColorModeTimeModel = ColorModeTimeModel(),
    val batteryChargingCycles: Int = 0,
    val deadPixelCorrectedByFactory: Int = 0,
    val deadPixelsCorrectedByUser: Int = 0,
    val shutterCounter: Int = 0
) : CPSettings {

    /**
     * A new random UUID is generated on every read, so two reads never return the same value.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()
    override var deleted: Boolean = false
    override var offline: Boolean = false
    /**
     * Evaluated on every read, so it reports the time of access rather than a stored time.
     */
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.data.screen.singapur"
    /**
     * Widens the product id to Long; for example, 42 becomes 42L.
     */
    override val id get() = connectedProductId.toLong()
}
