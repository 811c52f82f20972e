/*
 * Declares three location calls. A GET looks up the location for a coordinate pair, a POST creates
 * one from a new-location body, and a DELETE removes one by id and returns a Boolean.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.dashboard.models.LocationApiModel
import de.melledor.spo.hunting.forecast.models.NewLocationApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiLocationEndpoint {

    /**
     * Both coordinates are non-null Doubles, so they are always sent, unlike the optional ones in
     * the dashboard calls.
     */
    @GET("api/me/locations")
    fun getLocation(
            @Header("Authorization") authorization: String,
            @Query("latitude") lat: Double,
            @Query("longitude") lon: Double
    ): Call<LocationApiModel>

    @POST("api/me/locations")
    fun createLocation(
            @Header("Authorization") authorization: String,
            @Body locationModel: NewLocationApiModel
    ): Call<LocationApiModel>

    @DELETE("api/me/locations/{id}")
    fun deleteLocation(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long
    ): Call<Boolean>
}
