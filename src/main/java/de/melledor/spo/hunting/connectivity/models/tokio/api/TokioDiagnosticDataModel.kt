/*
 * Holds one device diagnostics reading as Gson maps it from JSON. toFullDiagnostics combines it
 * with storage info into a TokioFullDiagnosticDataModel.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.api

import com.google.gson.annotations.SerializedName

data class TokioDiagnosticDataModel
(
    @SerializedName("List of Dead pixels corrected by Factory")
    val deadPixelsCorrectedByFactory: Int,
    @SerializedName("List of Dead pixels corrected by user")
    val deadPixelsCorrectedByUser: Int,
    @SerializedName("Charging cycle")
    val chargingCycles: Int,
    @SerializedName("Operating time")
    val operatingTime: Int,
    @SerializedName("Shutter counter")
    val shutterCount: Int,
    @SerializedName("State of charge")
    val stateOfCharge: Int,
    @SerializedName("Battery Percentage")
    val batteryPercentage: Int,
    @SerializedName("Calibration_X1")
    val calibrationX1: Int,
    @SerializedName("Calibration_Y1")
    val calibrationY1: Int,
    @SerializedName("Calibration_X065")
    val calibrationX065: Int,
    @SerializedName("Calibration_Y065")
    val calibrationY065: Int,
    @SerializedName("Firmware version")
    val firmwareVersion: String,
)
