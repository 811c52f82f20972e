/*
 * Wraps the list of ballistic user profiles that Gson reads from the userProfiles key.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

import com.google.gson.annotations.SerializedName

class VictoryBallisticConfigurationApiModel {
    @SerializedName("userProfiles")
    var userProfiles: List<VictoryBallisticUserApiModel>? = null
}
