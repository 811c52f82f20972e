/*
 * Declares the Retrofit calls for diary entries, diary groups, likes and comments on shared
 * entries, media uploads and share links. Each call takes the Authorization header and returns a
 * Call that can be executed or enqueued once. Paths without a leading slash resolve under the base
 * URL's path, and paths with one replace it: with a base path of /v1/, get hits /v1/api/me/journal
 * but getDiaryGroups hits /api/me/journal/group.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.diary.models.DiaryGroupEntriesModelSimple
import de.melledor.spo.hunting.diary.models.DiaryImageModel
import de.melledor.spo.hunting.diary.models.api.DiaryApiModel
import de.melledor.spo.hunting.diary.models.api.DiaryGroupApiModel
import de.melledor.spo.hunting.diary.models.api.SimpleDiaryGroupApiModel
import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiDiaryEndpoint {
    @GET("api/me/journal")
    fun get(
        @Header("Authorization") authorization: String
    ): Call<List<DiaryApiModel>>

    @POST("api/me/journal")
    fun createEntry(
        @Header("Authorization") authorization: String,
        @Body model: DiaryApiModel
    ): Call<DiaryApiModel>

    /**
     * A null id cannot fill {id}: Retrofit throws IllegalArgumentException when it builds the
     * request, and this holds for every nullable Long path parameter in this interface.
     */
    @PUT("api/me/journal/{id}")
    fun updateEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?,
        @Body model: DiaryApiModel
    ): Call<DiaryApiModel>

    /**
     * Here and in getEntry and deleteDiaryGroup, the parameter named model carries the id for
     * {id}.
     */
    @DELETE("api/me/journal/{id}")
    fun deleteEntry(
        @Header("Authorization") authorization: String,
        @Path("id") model: Long?
    ): Call<Boolean>

    @GET("api/me/journal/{id}")
    fun getEntry(
        @Header("Authorization") authorization: String,
        @Path("id") model: Long?
    ): Call<DiaryApiModel>

    @Multipart
    @PUT("api/me/journal/{id}/images/{imageId}")
    fun uploadEntryImage(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Path("imageId") imageId: String,
        @Part data: MultipartBody.Part
    ): Call<DiaryImageModel>

    /**
     * Video and thumbnail travel as two parts of one request, and the video id still fills the
     * segment named imageId.
     */
    @Multipart
    @PUT("api/me/journal/{id}/videos/{imageId}")
    fun uploadEntryVideo(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Path("imageId") imageId: String,
        @Part data: MultipartBody.Part,
        @Part thumbnailData: MultipartBody.Part
    ): Call<DiaryImageModel>

    @PUT("api/me/journal/{id}/members")
    fun updateEntryMembers(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Body members: FriendsSharingUpdateModel
    ): Call<Unit>

    @GET("/api/me/journal/group")
    fun getDiaryGroups(
        @Header("Authorization") authorization: String
    ): Call<List<DiaryGroupApiModel>>

    @DELETE("/api/me/journal/group/{id}")
    fun deleteDiaryGroup(
        @Header("Authorization") authorization: String,
        @Path("id") model: Long?
    ): Call<Boolean>

    @POST("/api/me/journal/{id}/favorite")
    fun addFavoriteEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<DiaryApiModel>

    @DELETE("/api/me/journal/{id}/favorite")
    fun removeFavoriteEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<DiaryApiModel>

    /**
     * Like and unlike of a shared entry use one path and differ only by POST or DELETE; both
     * return the updated entry.
     */
    @DELETE("/api/me/journal/shared/{id}/like")
    fun unlikeSharedEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<DiaryApiModel>

    @POST("/api/me/journal/shared/{id}/comment")
    fun commentOnSharedEntry(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Body comment: NewsCommentModelSimple
    ): Call<NewsCommentApiModel>

    @POST("/api/me/journal/shared/{id}/like")
    fun likeSharedEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<DiaryApiModel>

    /**
     * entryId is a non-null Long here, so the null path failure cannot arise; the response holds
     * the share link.
     */
    @POST("/api/me/journal/{entryId}/share")
    fun shareEntry(@Header("Authorization") authorization: String, @Path("entryId") entryId: Long): Call<SharedLinkApiModel>

    /**
     * The parameter named groupIs fills {id}; the body names the entries to add and the response
     * is the updated group.
     */
    @POST("/api/me/journal/group/{id}/entries")
    fun addEntriesToGroup(
        @Header("Authorization") authorization: String,
        @Path("id") groupIs: Long?,
        @Body request: DiaryGroupEntriesModelSimple
    ): Call<DiaryGroupApiModel>

    @POST("/api/me/journal/group")
    fun createDiaryGroup(
        @Header("Authorization") authorization: String,
        @Body request: SimpleDiaryGroupApiModel
    ): Call<DiaryGroupApiModel>

    /**
     * PATCH takes a non-null id and the same body model that createDiaryGroup POSTs without an id.
     */
    @PATCH("/api/me/journal/group/{id}")
    fun updateDiaryGroup(
        @Header("Authorization") authorization: String,
        @Path("id") model: Long,
        @Body request: SimpleDiaryGroupApiModel
    ): Call<DiaryGroupApiModel>
}
