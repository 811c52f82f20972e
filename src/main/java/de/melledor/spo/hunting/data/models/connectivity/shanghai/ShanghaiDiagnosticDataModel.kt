/*
 * Holds one connected product's diagnostic counters and battery state as an immutable cache entry;
 * constructor values default to zero or empty, and cache fields are computed per instance and
 * marked transient.
 */
package de.melledor.spo.hunting.data.models.connectivity.shanghai

import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import org.joda.time.DateTime
import java.util.UUID

data class ShanghaiDiagnosticDataModel(
        val connectedProductId: Int = 0,
        val deadPixelsCorrectedByFactory: Int = 0,
        val deadPixelsCorrectedByUser: Int = 0,
        val chargingFaultsCount: Int = 0,
        val shutterCounter: Int = 0,
        val chargingCyclesCount: Int = 0,
        val operatingMinutes: Int = 0,
        val chargeState: String = "",
        val batteryPercentage: Int = 0,
        val modified: Long = 0,
        val created: Long = 0
) : ICacheEntry {

    /**
     * Derived from connectedProductId, so a default-built instance has id 0.
     */
    @Transient
    override val id: Long = connectedProductId.toLong()
    @Transient
    override var deleted: Boolean = false
    @Transient
    override var offline: Boolean = false
    /**
     * Body properties sit outside data class equals and copy, so each copy gets a new date and
     * syncId.
     */
    @Transient
    override val date: DateTime = DateTime.now()
    @Transient
    override val documentType: String = "connectivity.product.settings.diagnosticData"
    @Transient
    override val syncId: String = UUID.randomUUID().toString()

    companion object {
        const val MODEL_SIZE = 8
    }
}
