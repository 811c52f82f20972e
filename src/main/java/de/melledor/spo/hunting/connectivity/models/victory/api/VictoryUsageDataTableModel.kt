/*
 * Stores one usage reading as a cache entry that Gson and Java serialization can both handle; the
 * cache's date comes from created, and syncId comes from a random UUID.
 */
package de.melledor.spo.hunting.connectivity.models.victory.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import java.io.Serializable
import java.util.UUID
import org.joda.time.DateTime

class VictoryUsageDataTableModel : ICacheEntry, Serializable {

    var angle: Int = 0
    var range: Int = 0
    var presure: Int = 0
    var temperature: Int = 0

    /**
     * Gson handles this under the key date through GsonUnixDateAdapter; it defaults to the time of
     * construction.
     */
    @JsonAdapter(GsonUnixDateAdapter::class)
    @SerializedName("date")
    var created: DateTime = DateTime.now()
    
    override var deleted: Boolean = false
    var scanType: Int = 0
    var deviceSerialNumber: String? = null
    override var id: Long = 0
    override var offline: Boolean = false
    /**
     * Each constructed instance gets its own random UUID string.
     */
    override val syncId: String = UUID.randomUUID().toString()

    override val documentType: String = "usagedata.entry"

    override val date: DateTime
        get() = created

    /**
     * Appends a degree sign to the integer angle, so 45 becomes "45°".
     */
    fun prepareAngle() = buildString {
        append(angle)
        append('°')
    }
}
