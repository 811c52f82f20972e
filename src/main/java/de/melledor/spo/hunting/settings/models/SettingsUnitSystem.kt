/*
 * Metric or imperial units, which Gson maps as "0" or "1", with apiValue holding the matching Int.
 */
package de.melledor.spo.hunting.settings.models

import com.google.gson.annotations.SerializedName

enum class SettingsUnitSystem(val apiValue: Int) {

    @SerializedName("0")
    Metric(0),

    @SerializedName("1")
    Imperial(1)
}
