/*
 * Declares one GET for the weather forecast at a required coordinate pair; date and daily are
 * optional and are left out of the query when null.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.forecast.models.MainForecastModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiWeatherEndpoint {
    @GET("api/weather")
    fun getWeather(
        @Header("Authorization") authorization: String,
        @Query("latitude") lat: Double,
        @Query("longitude") long: Double,
        @Query("date") date: Long?,
        @Query("daily") daily: Boolean?
    ): Call<MainForecastModel>
}
