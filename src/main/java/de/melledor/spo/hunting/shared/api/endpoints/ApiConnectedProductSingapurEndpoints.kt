/*
 * Declares Singapur product commands as a Retrofit interface, and no call adds an Authorization
 * header. Every call is a GET, including the ones that change the product: reboot, SSID and
 * password changes, factory reset and date setting. Arguments travel only as query parameters.
 * Each path is absolute, so it resolves from the host root of the base URL used to build this
 * interface.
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

interface ApiConnectedProductSingapurEndpoints {

    @Headers("Content-Type: application/json")
    @GET("/api/getssid")
    fun getSsid(): Call<SingapurSSidModel>

    @Headers("Content-Type: application/json")
    @GET("/api/reboot")
    fun rebootProduct(): Call<Any>

    /**
     * Retrofit URL-encodes the ssid value into the query, so "My Net" is sent as ssid=My%20Net.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/setssid")
    fun setSsid(@Query("ssid") ssid: String): Call<SingapurSsidUpdateModel>

    /**
     * The new password is sent as the query parameter pswd and is URL-encoded like the ssid.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/setpasswd")
    fun setPassword(@Query("pswd") password: String): Call<SingapurPasswordUpdateModel>

    @Headers("Content-Type: application/json")
    @GET("/api/productVersion")
    fun getProductVersion(): Call<SingapurVersionResponseModel>

    /**
     * The confirm=yes query is fixed in the relative URL. Every call of this method sends the
     * confirmation, and no argument can leave it out.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/factoryReset?confirm=yes")
    fun resetToFactory(): Call<SingapurFactoryResetModel>

    @Headers("Content-Type: application/json")
    @GET("/api/productInfo2")
    fun getProductInfo(): Call<SingapurProductInfoModel>

    @Headers("Content-Type: application/json")
    @GET("/api/trio_tmr")
    fun setDate(@Query("val") date: String): Call<SingapurDateUpdateModel>

    @Headers("Content-Type: application/json")
    @GET("/api/getpasswd")
    fun getPassword(): Call<SingapurPasswordModel>

    // Not in the first commit: only CallbackDispatcher's createCall names the calls below; paths chosen for this build.
    @GET("/api/status")
    fun getStatusSingapur(): Call<ResponseBody>

    /**
     * Returns the raw ResponseBody, which the caller must read and close to release the
     * connection.
     */
    @GET("/api/settings")
    fun getSettingsSingapur(): Call<ResponseBody>
}
