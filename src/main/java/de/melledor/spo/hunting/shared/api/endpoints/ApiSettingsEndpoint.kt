/*
 * Declares settings calls in two groups: three reference-data sync GETs that take no Authorization
 * header, and user settings reads and writes that do. The sync calls share one shape, with a
 * timestamp and a version as query parameters, and each returns SyncDataBaseApiModel.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.dashboard.models.SyncDataBaseApiModel
import de.melledor.spo.hunting.settings.models.NotificationsSettingsApiModel
import de.melledor.spo.hunting.settings.models.SettingsApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiSettingsEndpoint {
    /**
     * A null timestamp is left out of the query, so only version is sent; any non-null timestamp,
     * 0 included, is sent as well.
     */
    @GET("api/settings/riflescope/sync")
    fun getRiflescopeSync(
        @Query("timestamp") date: Long?,
        @Query("version") version: String
    ): Call<SyncDataBaseApiModel>

    @GET("api/settings/ammunition/sync")
    fun getAmmunitionSync(
        @Query("timestamp") date: Long?,
        @Query("version") version: String
    ): Call<SyncDataBaseApiModel>

    @GET("api/settings/products/sync")
    fun getProductsSync(
        @Query("timestamp") date: Long?,
        @Query("version") version: String
    ): Call<SyncDataBaseApiModel>

    @GET("api/me/settings")
    fun getSettings(
        @Header("Authorization") authorization: String,
        @Query("lang") language: String
    ): Call<SettingsApiModel>

    @POST("api/me/settings")
    fun updateSettings(
        @Header("Authorization") authorization: String,
        @Body settings: SettingsApiModel
    ): Call<Unit>

    @POST("api/me/settings/push/notifications")
    fun updateNotificationSettings(
        @Header("Authorization") authorization: String,
        @Body settings: NotificationsSettingsApiModel
    ): Call<Unit>

    /**
     * Removes the push notification settings with no body, as the counterpart to the POST on the
     * same path.
     */
    @DELETE("api/me/settings/push/notifications")
    fun deleteNotificationSettings(
        @Header("Authorization") authorization: String
    ): Call<Unit>
}
