/*
 * Gson model of a Sentosa device's diagnostic report: serial number, media transfer and deletion
 * counters, charge and flap counts, per-mode usage times and free SD space. Every property is a
 * mutable var with a default, so a report can be parsed or filled in piece by piece.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.api

import com.google.gson.annotations.SerializedName

data class SentosaApiDiagnosticDataModel(
    @SerializedName("serialNumber")
    var serialNumber: String = "",
    @SerializedName("totalImages")
    var totalImages: Int = 0,
    @SerializedName("totalVidoes")
    var totalVidoes: Int = 0,
    @SerializedName("imagesTransferedToLocalStorage")
    var imagesTransferedToLocalStorage: Int = 0,
    @SerializedName("videosTransferedToLocalStorage")
    var videosTransferedToLocalStorage: Int = 0,
    @SerializedName("filesDeletedFromLocalStorage")
    var filesDeletedFromLocalStorage: Int = 0,
    @SerializedName("chargesNumber")
    var chargesNumber: Int = 0,
    @SerializedName("flapNumber")
    var flapNumber: Int = 0,
    @SerializedName("operatingTime")
    var operatingTime: Int = 0,
    @SerializedName("whiteHotTime")
    var whiteHotTime: Int = 0,
    @SerializedName("blackHotTime")
    var blackHotTime: Int = 0,
    @SerializedName("redHotTime")
    var redHotTime: Int = 0,
    @SerializedName("reinbowTime")
    var reinbowTime: Int = 0,
    @SerializedName("greenHueTime")
    var greenHueTime: Int = 0,
    @SerializedName("redHueTime")
    var redHueTime: Int = 0,
    @SerializedName("darkHueTime")
    var darkHueTime: Int = 0,
    @SerializedName("nightEyeTime")
    var nightEyeTime: Int = 0,
    @SerializedName("sdFreeSpace")
    var sdFreeSpace: Long = 0
)
