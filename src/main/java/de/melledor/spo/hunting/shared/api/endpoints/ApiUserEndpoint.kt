/*
 * Declares the account calls: a form-encoded token request to connect/token, member registration,
 * and posting and reading privacy-policy consent.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.domain.models.user.UserCredentialsModel
import de.melledor.spo.hunting.domain.models.user.UserTokenModel
import de.melledor.spo.hunting.shared.models.PrivacyPolicyReceiverApiModel
import de.melledor.spo.hunting.shared.models.PrivacyPolicySenderApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiUserEndpoint {
    @FormUrlEncoded
    @POST("connect/token")
    fun requestToken(
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("grant_type") grant_type: String,
        @Field("scope") scope: String,
        @Field("refresh_token") refresh_token: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("language") language: String,
        @Field("country") country: String
    ): Call<UserTokenModel>

    /**
     * Registration also takes an Authorization header supplied by the caller, like the other
     * calls.
     */
    @POST("api/members")
    fun registerUser(
            @Header("Authorization") authorization: String,
            @Body userCredentialsModel: UserCredentialsModel
    ): Call<Boolean>

    /**
     * Consent is posted with a sender model but read back through a separate receiver model.
     */
    @POST("api/members/me/privacy")
    fun postPrivacyPolicy(
        @Header("Authorization") authorization: String,
        @Body privacyPolicyApiModel: PrivacyPolicySenderApiModel
    ): Call<Boolean>

    @GET("api/members/me/privacy")
    fun getPrivacyPolicy(@Header("Authorization") authorization: String): Call<PrivacyPolicyReceiverApiModel>
}
