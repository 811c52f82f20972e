/*
 * Declares calls to a Sentosa product's /ISAPI paths as a Retrofit interface. Most are GETs that
 * each read one custom value into its own model: battery cycles and level, shutter times,
 * operating hours, free storage, color-mode time and serial number. PUTs update the custom key and
 * the wireless-server settings, and both answer with SentosaStatusResponse. No call adds an
 * Authorization header, and every path is absolute from the host root.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaBatteryCyclesApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaBatteryLevelResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaColorModeTimeApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaCustomKey
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaOperatingHoursApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaSerialNumberResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaShutterTimesApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStatusResponse
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaStorageFreeApiModel
import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaWirelessServerApiModel

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface ApiConnectedSentosa {

    @GET("/ISAPI/System/Custom/BatteryCycle")
    fun getBatteryCycles(): Call<SentosaBatteryCyclesApiModel>

    @GET("/ISAPI/System/Custom/ShutterTimes")
    fun getShutterTimes(): Call<SentosaShutterTimesApiModel>

    @GET("/ISAPI/System/Custom/OperatingHours")
    fun getOperatingHours(): Call<SentosaOperatingHoursApiModel>

    @GET("/ISAPI/System/Custom/StorageFree")
    fun getStorageFree(): Call<SentosaStorageFreeApiModel>

    @GET("/ISAPI/System/Custom/ColorModeTime")
    fun getColorModeTime(): Call<SentosaColorModeTimeApiModel>

    /**
     * The custom key is the request body. Its wire format depends on the converter configured on
     * the Retrofit instance.
     */
    @PUT("/ISAPI/System/Custom/Key")
    fun updateCustomKey(@Body customKey: SentosaCustomKey): Call<SentosaStatusResponse>

    @GET("/ISAPI/System/Custom/BatteryLevel")
    fun getBatteryLevel(): Call<SentosaBatteryLevelResponse>

    @GET("/ISAPI/System/Custom/SerialNumber")
    fun getSerialNumber(): Call<SentosaSerialNumberResponse>

    /**
     * Although it resets settings, this is a plain GET with no body. Its result type is Unit, so
     * no response model is defined.
     */
    @GET("/ISAPI/System/Custom/ResetSettings")
    fun resetSettings(): Call<Unit>

    /**
     * The wireless-server resource for interface 1 is fixed in the path. The GET below reads the
     * same resource into the same model this PUT sends, so one object can be read, edited and sent
     * back.
     */
    @PUT("/ISAPI/System/Network/interfaces/1/wirelessServer")
    fun updateWirelessServer(@Body body: SentosaWirelessServerApiModel): Call<SentosaStatusResponse>

    @GET("/ISAPI/System/Network/interfaces/1/wirelessServer")
    fun getWirelessServer(): Call<SentosaWirelessServerApiModel>

    // Not in the first commit: only CallbackDispatcher's createCall names the calls below; paths chosen for this build.
    @GET("/ISAPI/System/status")
    fun getStatus(): Call<SentosaStatusResponse>

    /**
     * Settings and configuration come back as raw ResponseBody objects, which the caller must
     * parse and close.
     */
    @GET("/ISAPI/System/Custom/Settings")
    fun getSettings(): Call<ResponseBody>

    @GET("/ISAPI/System/Custom/Configuration")
    fun getConfiguration(): Call<ResponseBody>
}
