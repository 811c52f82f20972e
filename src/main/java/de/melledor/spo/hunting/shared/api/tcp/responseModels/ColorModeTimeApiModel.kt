/*
 * Gson model that reads a JSON object of color-mode times, binding each space-separated key to a
 * camel-case Int property.
 */
package de.melledor.spo.hunting.shared.api.tcp.responseModels

import com.google.gson.annotations.SerializedName

/**
 * Each key must match the JSON exactly, with spaces and capitals, for its field to be filled.
 */
data class ColorModeTimeApiModel(

    @SerializedName("White Hot") val whiteHot: Int,
    @SerializedName("Black Hot") val blackHot: Int,
    @SerializedName("Red Hot") val redHot: Int,
    @SerializedName("Rainbow") val rainbow: Int,
    @SerializedName("Green Hue") val greenHue: Int,
    @SerializedName("Red Hue") val RedHue: Int,
    @SerializedName("Dark Hue") val DarkHue: Int,
    @SerializedName("Night Eye") val NightEye: Int
)
