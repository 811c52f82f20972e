/*
 * Declares two dashboard calls on the same path: a POST that uploads sync data and returns the
 * dashboard, and a GET that only fetches it. Both can be scoped to an optional position.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.dashboard.models.DashboardApiModel
import de.melledor.spo.hunting.dashboard.models.DashboardSyncModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiDashboardEndpoint {

    /**
     * Retrofit leaves a null query parameter out, so latitude null and longitude 8.5 sends only
     * longitude=8.5.
     */
    @POST("api/me/dashboard")
    fun syncDashboard(@Header("Authorization") authorization: String,
                      @Query("latitude") latitude: Double?,
                      @Query("longitude") longitude: Double?,
                      @Body syncData: DashboardSyncModel): Call<DashboardApiModel>

    @GET("api/me/dashboard")
    fun getDashboard(@Header("Authorization") authorization: String,
                     @Query("latitude") latitude: Double?,
                     @Query("longitude") longitude: Double?): Call<DashboardApiModel>
}
