/*
 * Holds one snapshot of a device's data-screen readings, such as operating minutes, storage
 * capacity and pixel and shutter counters, as a CPSettings document whose id is the connected
 * product id.
 */
package de.melledor.spo.hunting.connectivity.models.dti4

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import de.melledor.spo.hunting.domain.models.connectivity.singapur.ColorModeTimeModel

import java.util.UUID

import org.joda.time.DateTime

class Dti4DataScreenDataModel(
    override val connectedProductId: Int = 0,
    val operatingMinutes: UInt = 0u,
    val totalCapacity: ULong = 0uL,
    val freeCapacity: ULong = 0uL,
    val colorModeTimeModel: ColorModeTimeModel = ColorModeTimeModel(),
    val batteryChargingCycles: Int = 0,
    val deadPixelCorrectedByFactory: Int = 0,
    val deadPixelsCorrectedByUser: Int = 0,
    val shutterCounter: Int = 0,
) : CPSettings {
    override var deleted: Boolean = false
    /**
     * This is a getter, so every read returns a new random UUID, and date below likewise returns
     * the current time on each read.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()
    override var offline: Boolean = false

    override val documentType: String
        get() = "connectivity.product.settings.data.screen.singapur"

    override val id: Long
        get() = connectedProductId.toLong()

    override val date: DateTime
        get() = DateTime.now()
}
