/*
 * Stores the same status values as a CPSettings record, with unsigned types for minutes, capacity
 * and precalibration. Its id comes from connectedProductId.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.api

import de.melledor.spo.hunting.connectivity.models.shared.CPSettings
import org.joda.time.DateTime
import java.util.UUID

class TokioDataScreenDataModel(
    override val connectedProductId: Int = 0,
    val operatingMinutes: UInt = 0u,
    val firmwareVersion: String = "",
    val shutterCounter: Int = 0,
    val batteryChargingCycles: Int = 0,
    val stateOfCharge: Int = 0,
    val deadPixelCorrectedByFactory: Int = 0,
    val deadPixelsCorrectedByUser: Int = 0,
    val freeCapacity: ULong = 0u,
    val precalibrationX1: UInt = 0u,
    val precalibrationY1: UInt = 0u,
    val precalibrationX065: UInt = 0u,
    val precalibrationY065: UInt = 0u,
) : CPSettings {

    /**
     * Computed on every read, so two reads give two different UUIDs.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()
    /**
     * Also computed on every read, so it gives the current time.
     */
    override val date: DateTime
        get() = DateTime.now()
    override val documentType: String
        get() = "connectivity.product.settings.data.screen.tokio"
    /**
     * Widens the Int product id, so 7 becomes 7L.
     */
    override val id: Long
        get() = connectedProductId.toLong()
    override var deleted: Boolean = false
    override var offline: Boolean = false
}
