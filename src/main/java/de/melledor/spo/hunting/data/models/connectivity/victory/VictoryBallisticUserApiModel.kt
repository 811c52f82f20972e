/*
 * One ballistic profile stored on a Victory device, with its JSON keys mapped explicitly. The
 * profile id arrives under ballisticProfileId and the device order under order.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

import com.google.gson.annotations.SerializedName

class VictoryBallisticUserApiModel {
    // Id
    @SerializedName("ballisticProfileId")
    var id: Long? = null
    
    // Bc
    @SerializedName("bc")
    var bc: Float? = null
    
    // Clicks
    @SerializedName("clicks")
    var clicks: Float? = null
    
    /**
     * Read from the gx key as a nullable Int.
     */
    @SerializedName("gx")
    var gx: Int? = null
    
    // Name
    @SerializedName("name")
    var name: String? = null
    
    // Order
    @SerializedName("order")
    var positionInDevice: Int? = null
    
    // Scope Height
    @SerializedName("scopeHeight")
    var scopeHeight: Float? = null
    
    // Sight in Range
    @SerializedName("sightInRange")
    var sightInRange: Float? = null
    
    // V0
    @SerializedName("v0")
    var v0: Float? = null
}
