/*
 * Declares the Retrofit HTTP contract for hunting grounds: the user's own grounds under
 * api/me/grounds and grounds shared with them under api/me/grounds/shared, plus images, members,
 * favorites, transfer, heat maps and a shared ground's journal entry. Each method returns an
 * unstarted Call, and no request is sent until that Call is executed or enqueued. Every request
 * carries the caller-supplied Authorization value verbatim, so any scheme prefix must already be
 * part of the string.
 */
package de.melledor.spo.hunting.selteria.api

import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.selteria.api.models.HeatMapApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMembersUpdateModel
import de.melledor.spo.hunting.selteria.api.models.HuntingGroundTransferApiModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit builds the implementation from these annotations, and relative paths resolve against
 * the base URL of the Retrofit instance.
 */
interface ApiSelteRiaEndpoint {
    @GET("api/me/grounds")
    fun getGrounds(@Header("Authorization") accessToken: String): Call<List<HuntingGroundApiModel>>

    @GET("api/me/grounds/shared")
    fun getSharedGrounds(@Header("Authorization") accessToken: String): Call<List<HuntingGroundApiModel>>

    @GET("api/me/grounds/shared/{id}")
    fun getSharedGround(@Header("Authorization") accessToken: String, @Path("id") groundId: Long): Call<HuntingGroundApiModel>

    @GET("api/me/grounds/{id}")
    fun getGround(@Header("Authorization") accessToken: String, @Path("id") groundId: Long): Call<HuntingGroundApiModel>

    /**
     * The single Part carries the image and imageId names its slot in the URL; Retrofit rejects a
     * null entryId when the call is built, because path values must not be null.
     */
    @Multipart
    @PUT("api/me/grounds/{id}/images/{imageId}")
    fun uploadImage(
        @Header("Authorization") accessToken: String,
        @Path("id") entryId: Long?,
        @Path("imageId") imageId: String,
        @Part data: MultipartBody.Part,
    ): Call<HuntingGroundImageModel>

    @POST("api/me/grounds")
    fun createGround(
        @Header("Authorization") accessToken: String,
        @Body ground: HuntingGroundApiModel
    ): Call<HuntingGroundApiModel>

    @PUT("api/me/grounds/{id}")
    fun updateGround(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long,
        @Body ground: HuntingGroundApiModel
    ): Call<HuntingGroundApiModel>

    /**
     * Unit makes Retrofit discard any response body, so only the status code tells the caller
     * whether the update worked.
     */
    @PUT("api/me/grounds/{id}/members")
    fun updateMembers(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long,
        @Body members: HuntingGroundMembersUpdateModel
    ): Call<Unit>

    /**
     * POST adds and DELETE on the same path removes; both return the updated ground, so callers
     * can refresh from the response instead of refetching.
     */
    @POST("api/me/grounds/{id}/favorite")
    fun addFavorite(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long
    ): Call<HuntingGroundApiModel>

    @DELETE("api/me/grounds/{id}/favorite")
    fun removeFavorite(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long
    ): Call<HuntingGroundApiModel>

    @POST("api/me/grounds/shared/{id}/favorite")
    fun addSharedFavorite(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long
    ): Call<HuntingGroundApiModel>

    @DELETE("api/me/grounds/shared/{id}/favorite")
    fun removeSharedFavorite(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long
    ): Call<HuntingGroundApiModel>

    @GET("api/me/grounds/shared/{id}/journal/{diaryId}")
    fun getSharedJournalEntry(
        @Header("Authorization") accessToken: String,
        @Path("id") groundId: Long,
        @Path("diaryId") diaryId: Long,
    ): Call<DiaryApiModel>

    @DELETE("api/me/grounds/{id}")
    fun deleteGround(
        @Header("Authorization") accessToken: String,
        @Path("id") id: Long
    ): Call<Boolean>

    /**
     * The transfer model goes in the request body, and the response is the ground as the server
     * reports it after the transfer.
     */
    @POST("api/me/grounds/{id}/transfer")
    fun transferGround (
        @Header("Authorization") accessToken: String,
        @Path("id") id: Long,
        @Body model: HuntingGroundTransferApiModel,
    ): Call<HuntingGroundApiModel>

    /**
     * The leading slash makes this path absolute, so it resolves from the host root and ignores
     * any path part of the base URL.
     */
    @DELETE("/api/me/grounds/shared/{entryId}")
    fun deleteSharedGround(
        @Header("Authorization") accessToken: String,
        @Path("entryId") id: Long
    ): Call<Unit>

    /**
     * The response is the heat map as the server stores it for this ground.
     */
    @POST("api/me/grounds/{id}/heatmap")
    fun createHeatMap(
        @Header("Authorization") accessToken: String,
        @Path("id") id: Long,
        @Body heatMapApiModel: HeatMapApiModel,
    ): Call<HeatMapApiModel>
}
