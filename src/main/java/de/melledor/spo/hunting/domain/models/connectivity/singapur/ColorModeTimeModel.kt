/*
 * Holds one integer per display color mode, mapped for Gson from JSON keys that contain spaces,
 * such as "White Hot"; every field defaults to 0, so the model can be built without arguments.
 */
package de.melledor.spo.hunting.domain.models.connectivity.singapur

import com.google.gson.annotations.SerializedName

data class ColorModeTimeModel(
        @SerializedName("White Hot")
        val whiteHot: Int = 0,
        @SerializedName("Black Hot")
        val blackHot: Int = 0,
        @SerializedName("Red Hot")
        val redHot: Int = 0,
        @SerializedName("Rainbow")
        val rainbow: Int = 0,
        @SerializedName("Green Hue")
        val greenHue: Int = 0,
        @SerializedName("Red Hue")
        val RedHue: Int = 0,
        @SerializedName("Dark Hue")
        val DarkHue: Int = 0,
        @SerializedName("Night Eye")
        val NightEye: Int = 0
)
