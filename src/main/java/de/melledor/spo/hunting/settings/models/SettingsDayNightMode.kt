/*
 * Day, night or automatic mode, which Gson maps as the strings "0" to "2", with apiValue holding
 * the matching Int.
 */
package de.melledor.spo.hunting.settings.models

import com.google.gson.annotations.SerializedName

enum class SettingsDayNightMode(val apiValue: Int) {

    @SerializedName("0")
    Day(0),

    @SerializedName("1")
    Night(1),

    @SerializedName("2")
    Automatic(2)
}
