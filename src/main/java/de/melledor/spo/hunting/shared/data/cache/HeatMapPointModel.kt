/*
 * Holds one heat map point of a hunting ground as a cache entry of type "huntingground.heatMap".
 * Its date is entryDate, which Gson reads and writes through GsonUnixDateAdapter.
 */
package de.melledor.spo.hunting.shared.data.cache

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.domain.adapters.GsonUnixDateAdapter
import org.joda.time.DateTime
import java.util.UUID

data class HeatMapPointModel(

        /**
         * Latitude
         */
        val latitude: Double,

        /**
         * Longitude
         */
        val longitude: Double,

        override var offline: Boolean,

        /**
         * Id of hunting ground
         */
        val huntingGroundId: Long,

        val heatMapId: UUID,

        @SerializedName("entryDate")
        @JsonAdapter(GsonUnixDateAdapter::class)
        val entryDate: DateTime
) : ICacheEntry {

    override val date: DateTime
        get() = entryDate

    /**
     * Only the upper 64 bits of heatMapId become the numeric id.
     */
    override val id: Long = heatMapId.mostSignificantBits

    override var deleted: Boolean = false

    /**
     * This is a body property, so equals and hashCode leave it out, and every instance gets a new
     * random value, including one made by copy().
     */
    override val syncId: String = UUID.randomUUID().toString()

    override val documentType: String = "huntingground.heatMap"
}
