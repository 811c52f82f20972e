/*
 * Declares the Retrofit calls for the user's products: listing, creating, updating and deleting
 * them, liking and commenting on shared products, uploading images and receipts, replacing sharing
 * members and creating share links. Each call carries the Authorization header and returns a Call
 * that can be executed or enqueued once.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.news.models.NewsCommentApiModel
import de.melledor.spo.hunting.news.models.NewsCommentModelSimple
import de.melledor.spo.hunting.products.models.api.MPImageModel
import de.melledor.spo.hunting.products.models.api.MPProductApiModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel
import de.melledor.spo.hunting.shared.models.api.SharedLinkApiModel
import de.melledor.spo.hunting.shared.models.sharing.FriendsSharingUpdateModel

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

interface ApiMyProductsEndpoint {

    @GET("api/me/products")
    fun get(
        @Header("Authorization") authorization: String
    ): Call<List<MPProductApiModel>>

    @POST("api/me/products")
    fun createProduct(
        @Header("Authorization") authorization: String,
        @Body model: MPProductApiModel
    ): Call<MPProductApiModel>

    /**
     * A null id cannot fill {id}, because Retrofit throws IllegalArgumentException when it builds
     * the request; the same holds for the other nullable path parameters here.
     */
    @PUT("api/me/products/{id}")
    fun updateProduct(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?,
        @Body model: MPProductApiModel
    ): Call<MPProductApiModel>

    @DELETE("api/me/products/{id}")
    fun deleteProduct(
        @Header("Authorization") authorization: String,
        @Path("id") model: Long?
    ): Call<Boolean>

    /**
     * Like and unlike share one path and differ only by POST or DELETE; both return the updated
     * product.
     */
    @POST("api/me/products/shared/{id}/like")
    fun likeSharedProduct(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<MPProductApiModel>

    @DELETE("api/me/products/shared/{id}/like")
    fun unlikeSharedProduct(
        @Header("Authorization") authorization: String,
        @Path("id") id: Long?
    ): Call<MPProductApiModel>

    /**
     * This path and shareProduct's start with a slash, so they replace the base URL's path, while
     * the other product paths are appended to it.
     */
    @POST("/api/me/products/shared/{id}/comment")
    fun commentOnSharedProduct(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Body comment: NewsCommentModelSimple
    ): Call<NewsCommentApiModel>

    /**
     * imageId is nullable, but a null {imageId} makes Retrofit throw while building the request;
     * the part must carry its own form-data name.
     */
    @Multipart
    @PUT("api/me/products/{id}/images/{imageId}")
    fun uploadProductImage(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Path("imageId") imageId: String?,
        @Part data: MultipartBody.Part
    ): Call<MPImageModel>

    /**
     * The parameter named imageId fills the {receiptId} segment, and the response is a receipt
     * image model rather than MPImageModel.
     */
    @Multipart
    @PUT("api/me/products/{id}/receipts/{receiptId}")
    fun uploadProductReceipt(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Path("receiptId") imageId: String?,
        @Part data: MultipartBody.Part
    ): Call<MyProductReceiptImageModel>

    @PUT("api/me/products/{id}/members")
    fun updateProductMembers(
        @Header("Authorization") authorization: String,
        @Path("id") entryId: Long?,
        @Body members: FriendsSharingUpdateModel
    ): Call<Unit>

    @POST("/api/me/products/{entryId}/share")
    fun shareProduct(@Header("Authorization") authorization: String, @Path("entryId") entryId: Long?): Call<SharedLinkApiModel>
}
