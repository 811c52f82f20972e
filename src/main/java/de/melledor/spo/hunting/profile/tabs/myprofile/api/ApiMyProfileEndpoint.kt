/*
 * Retrofit declarations for the user's own profile: read it, update it and upload a photo. Each
 * call takes the Authorization header value from the caller and returns a Call of the response
 * model.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.api

import de.melledor.spo.hunting.profile.tabs.myprofile.models.ProfileImageModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.api.MyProfileApiModel
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface ApiMyProfileEndpoint {
    @GET("/api/me/profile")
    fun getProfile(@Header("Authorization") bearerToken: String): Call<MyProfileApiModel>

    @POST("/api/me/profile")
    fun updateProfile(
        @Header("Authorization") bearerToken: String,
        @Body model: MyProfileApiModel
    ): Call<MyProfileApiModel>

    @Multipart
    @PUT("/api/me/profile/photo")
    fun uploadProfileImage(
        @Header("Authorization") bearerToken: String,
        @Part file: MultipartBody.Part
    ): Call<ProfileImageModel>
}
