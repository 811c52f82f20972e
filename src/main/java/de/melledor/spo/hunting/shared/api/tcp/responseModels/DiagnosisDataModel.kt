/*
 * Gson model for device diagnosis data: counters and times as Ints, with the "Color mode time"
 * object nested as a ColorModeTimeApiModel.
 */
package de.melledor.spo.hunting.shared.api.tcp.responseModels

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, e.g. shoutCount reads "Shutter counter", so match
 * fields by their annotation.
 */
data class DiagnosisDataModel(
    @SerializedName("List of Dead pixels corrected by Factory") val deadPixelsCorrectedByFactory: Int,
    @SerializedName("List of Dead pixels corrected by user") val deadPixelsCorrectedByUser: Int,
    @SerializedName("Shutter counter") val shoutCount: Int,
    @SerializedName("Charging cycles") val chargingCycles: Int,
    @SerializedName("Operating time") val operatingTime: Int,
    @SerializedName("Color mode time") val colorModeTime: ColorModeTimeApiModel
)
