/*
 * One user display configuration: its slot order in the device plus two integer settings.
 */
package de.melledor.spo.hunting.data.models.connectivity.victory

import com.google.gson.annotations.SerializedName

class VictoryUserConfigurationsApiModel {
    @SerializedName("order")
    var positionInDevice: Int? = null
    var setting2: Int? = null
    var setting3: Int? = null
}
