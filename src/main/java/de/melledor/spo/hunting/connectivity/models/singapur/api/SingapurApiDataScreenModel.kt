/*
 * Holds per-device usage statistics as JSON fields whose key names match the property names: total
 * operating time, operating time per colour mode, shutter and battery-cycle counters, dead-pixel
 * counts and storage capacities. Every property is a mutable Int defaulting to 0.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.api

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a key
 * missing from the JSON leaves that property at 0.
 */
data class SingapurApiDataScreenModel(
    @SerializedName("totalOperatingTime")
    var totalOperatingTime: Int = 0,
    @SerializedName("totalOperatingTimeBlackHot")
    var totalOperatingTimeBlackHot: Int = 0,
    @SerializedName("totalOperatingTimeWhiteHot")
    var totalOperatingTimeWhiteHot: Int = 0,
    @SerializedName("totalOperatingTimeRedHot")
    var totalOperatingTimeRedHot: Int = 0,
    @SerializedName("totalOperatingTimeRainbow")
    var totalOperatingTimeRainbow: Int = 0,
    @SerializedName("totalOperatingTimeGreenHue")
    var totalOperatingTimeGreenHue: Int = 0,
    @SerializedName("totalOperatingTimeRedHue")
    var totalOperatingTimeRedHue: Int = 0,
    @SerializedName("totalOperatingTimeDarkHue")
    var totalOperatingTimeDarkHue: Int = 0,
    @SerializedName("totalOperatingTimeNightEye")
    var totalOperatingTimeNightEye: Int = 0,
    @SerializedName("shutterCounter")
    var shutterCounter: Int = 0,
    @SerializedName("batteryChargingCycles")
    var batteryChargingCycles: Int = 0,
    @SerializedName("deadPixelsCorrectedByFactory")
    var deadPixelsCorrectedByFactory: Int = 0,
    @SerializedName("deadPixelsCorrectedByUser")
    var deadPixelsCorrectedByUser: Int = 0,
    @SerializedName("freeStorageCapacity")
    var freeStorageCapacity: Int = 0,
    @SerializedName("totalStorageCapacity")
    var totalStorageCapacity: Int = 0
)
