/*
 * Holds usage counters for a Dti4 device as Gson reads them from JSON: operating-time totals,
 * overall and per mode, plus shutter, battery-cycle, dead-pixel, storage and media-transfer
 * counts.
 */
package de.melledor.spo.hunting.connectivity.models.dti4

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * which leaves keys absent from the JSON at 0.
 */
class Dti4ApiDataScreenModel(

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
    var totalStorageCapacity: Int = 0,

    @SerializedName("imagesTransferedToLocalStorage")
    var imagesTransferedToLocalStorage: Int = 0,

    @SerializedName("videosTransferedToLocalStorage")
    var videosTransferedToLocalStorage: Int = 0,

    @SerializedName("mediaDeletedFromLocalStorage")
    var mediaDeletedFromLocalStorage: Int = 0
)
