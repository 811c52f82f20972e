/*
 * Declares the Retrofit calls for a user's ballistic entries and their images, likes, comments,
 * favorites, sharing and groups. Every method takes the Authorization header value as given and
 * only builds a Call. Nothing is sent until the caller executes or enqueues that Call, and the
 * response body is then converted to the declared type.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.ballistic.models.BallisticGroupEntriesModelSimple
import de.melledor.spo.hunting.ballistic.models.BallisticImageModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticApiModel
import de.melledor.spo.hunting.ballistic.models.api.BallisticGroupApiModel
import de.melledor.spo.hunting.ballistic.models.api.SimpleBallisticGroupApiModel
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

interface ApiBallisticEndpoint {

    @POST("api/me/ballistic")
    fun createEntry(
        @Header("Authorization") authorization: String,
        @Body model: BallisticApiModel
    ): Call<BallisticApiModel>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException, so the nullable ids here
     * and below must hold a value before calling.
     */
    @PUT("api/me/ballistic/{id}")
    fun updateEntry(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?,
        @Body model: BallisticApiModel
    ): Call<BallisticApiModel>

    /**
     * Sends the friends sharing update for one entry. The Unit result means only the response
     * status is of interest.
     */
    @PUT("api/me/ballistic/{id}/members")
    fun updateMembers(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Body members: FriendsSharingUpdateModel
    ): Call<Unit>

    @GET("api/me/ballistic")
    fun get(
        @Header("Authorization") authorization: String
    ): Call<List<BallisticApiModel>>

    @DELETE("api/me/ballistic/{id}")
    fun deleteEntry(
        @Header("Authorization") authorization: String,
        @Path("id") model: Long?
    ): Call<Boolean>

    /**
     * Sends one multipart part with PUT to a URL naming both the entry and the image id, which the
     * caller passes in as a string.
     */
    @PUT("api/me/ballistic/{id}/images/{imageId}")
    @Multipart
    fun uploadImage(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Path("imageId") imageId: String,
        @Part data: MultipartBody.Part
    ): Call<BallisticImageModel>

    /**
     * Like and unlike share this path and differ only by method: POST here, DELETE in
     * unlikeSharedEntry. Both return the entry model.
     */
    @POST("api/me/ballistic/shared/{id}/like")
    fun likeSharedEntry(
        @Header("Authorization") authorization: String, @Path("id") id: Long?
    ): Call<BallisticApiModel>

    @DELETE("api/me/ballistic/shared/{id}/like")
    fun unlikeSharedEntry(
        @Header("Authorization") authorization: String, @Path("id") id: Long?
    ): Call<BallisticApiModel>

    /**
     * From here on, paths start with '/'. Retrofit resolves these from the host root, ignoring any
     * path part of the base URL, while the relative paths above are appended to it.
     */
    @POST("/api/me/ballistic/shared/{id}/comment")
    fun addComment(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?, @Body comment: NewsCommentModelSimple
    ): Call<NewsCommentApiModel>

    @POST("/api/me/ballistic/group")
    fun createGroup(
        @Header("Authorization") authorization: String,
        @Body model: SimpleBallisticGroupApiModel
    ): Call<BallisticGroupApiModel>

    @GET("/api/me/ballistic/group")
    fun getGroups(
        @Header("Authorization") authorization: String
    ): Call<List<BallisticGroupApiModel>>

    @DELETE("/api/me/ballistic/group/{id}")
    fun deleteGroup(
        @Header("Authorization") authorization: String, @Path("id") id: Long?
    ): Call<Boolean>

    /**
     * Adds entries to a group and returns the whole group model.
     */
    @POST("/api/me/ballistic/group/{id}/entries")
    fun addGroupEntries(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?,
        @Body model: BallisticGroupEntriesModelSimple
    ): Call<BallisticGroupApiModel>

    @PATCH("/api/me/ballistic/group/{id}")
    fun updateGroup(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?,
        @Body model: SimpleBallisticGroupApiModel
    ): Call<BallisticGroupApiModel>

    @POST("/api/me/ballistic/{id}/favorite")
    fun addFavorite(
        @Header("Authorization") authorization: String, @Path("id") id: Long?
    ): Call<BallisticApiModel>

    @DELETE("/api/me/ballistic/{id}/favorite")
    fun removeFavorite(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<BallisticApiModel>

    /**
     * Unlike the other id calls, this takes a non-null Long, so a missing id is caught at compile
     * time.
     */
    @POST("/api/me/ballistic/{entryId}/share")
    fun shareEntry(
        @Header("Authorization") authorization: String, @Path("entryId") entryId: Long
    ): Call<SharedLinkApiModel>
}
