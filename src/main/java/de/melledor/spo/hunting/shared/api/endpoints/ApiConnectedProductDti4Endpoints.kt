/*
 * Declares the Retrofit calls to a connected device's local HTTP API. Reads and writes alike use
 * GET, with new values passed as query parameters. Most calls parse a JSON reply into a model,
 * while the last two hand back the raw body.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurDateUpdateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurFactoryResetModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurPasswordUpdateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurProductInfoModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSSidModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurSsidUpdateModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurVersionResponseModel
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ApiConnectedProductDti4Endpoints {

    /**
     * Retrofit URL-encodes the ssid value, so spaces or special characters reach the device
     * encoded.
     */
    @GET("/api/setssid")
    @Headers("Content-Type: application/json")
    fun setSsid(@Query("ssid") ssid: String): Call<SingapurSsidUpdateModel>

    @GET("/api/setpasswd")
    @Headers("Content-Type: application/json")
    fun setPassword(@Query("pswd") password: String): Call<SingapurPasswordUpdateModel>

    @GET("/api/productInfo2")
    @Headers("Content-Type: application/json")
    fun getProductInfo(): Call<SingapurProductInfoModel>

    @GET("/api/productVersion")
    @Headers("Content-Type: application/json")
    fun getProductVersion(): Call<SingapurVersionResponseModel>

    /**
     * Because the type is Any, whatever JSON the device returns is parsed without a specific
     * model.
     */
    @GET("/api/reboot")
    @Headers("Content-Type: application/json")
    fun reboot(): Call<Any>

    /**
     * The confirmation flag is fixed in the path, so every call to factoryReset sends confirm=yes
     * without needing a parameter.
     */
    @GET("/api/factoryReset?confirm=yes")
    @Headers("Content-Type: application/json")
    fun factoryReset(): Call<SingapurFactoryResetModel>

    @GET("/api/getssid")
    @Headers("Content-Type: application/json")
    fun getSsid(): Call<SingapurSSidModel>

    @GET("/api/getpasswd")
    @Headers("Content-Type: application/json")
    fun getPassword(): Call<SingapurPasswordModel>

    @GET("/api/trio_tmr")
    @Headers("Content-Type: application/json")
    fun setDate(@Query("val") date: String): Call<SingapurDateUpdateModel>

    // Not in the first commit: only CallbackDispatcher's createCall names the calls below; paths chosen for this build.
    @GET("/api/status")
    fun getStatusDti4(): Call<ResponseBody>

    /**
     * Like getStatusDti4, this returns the raw ResponseBody without conversion. The caller must
     * read and close it to release the connection.
     */
    @GET("/api/settings")
    fun getSettingsDti4(): Call<ResponseBody>
}
