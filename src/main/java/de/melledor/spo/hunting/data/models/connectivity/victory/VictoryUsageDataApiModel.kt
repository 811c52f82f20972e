/*
 * Distance statistics and measurement counts from a Victory device, with short JSON keys renamed
 * to descriptive fields.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

import com.google.gson.annotations.SerializedName

class VictoryUsageDataApiModel {
    
    /**
     * The keys min, avg and max fill the three distance fields.
     */
    @SerializedName("min")
    var minDistance: Int? = null
    
    @SerializedName("avg")
    var avgDistance: Int? = null
    
    @SerializedName("max")
    var maxDistance: Int? = null
    
    @SerializedName("scanCount")
    var scanMeasurementsCount: Int? = null
    
    @SerializedName("singleCount")
    var singleMeasurementsCount: Int? = null
}
