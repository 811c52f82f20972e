/*
 * Holds device status values that Gson reads from JSON. Each SerializedName maps a JSON key to a
 * property, so totalOperatingTimeInMins fills totalOperatingTime.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.api

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. All counts
 * here are signed Int.
 */
data class TokioApiDataScreenModel(
    @SerializedName("totalOperatingTimeInMins")
    var totalOperatingTime: Int = 0,
    @SerializedName("firmwareVersion")
    var firmwareVersion: String = "",
    @SerializedName("shutterCounter")
    var shutterCounter: Int = 0,
    @SerializedName("batteryChargingCycles")
    var batteryChargingCycles: Int = 0,
    @SerializedName("stateOfCharge")
    var stateOfCharge: Int = 0,
    @SerializedName("deadPixelsCorrectedByFactory")
    var deadPixelsCorrectedByFactory: Int = 0,
    @SerializedName("deadPixelsCorrectedByUser")
    var deadPixelsCorrectedByUser: Int = 0,
    @SerializedName("freeStorageCapacity")
    var freeStorageCapacity: Int = 0,
    @SerializedName("precalibrationX1")
    var precalibrationX1: Int = 0,
    @SerializedName("precalibrationY1")
    var precalibrationY1: Int = 0,
    @SerializedName("precalibrationX065")
    var precalibrationX065: Int = 0,
    @SerializedName("precalibrationY065")
    var precalibrationY065: Int = 0,
)
