package de.melledor.spo.hunting.domain.models.user

import com.google.gson.annotations.SerializedName

/**
 * The answer of the token endpoint. expires is the lifetime in seconds.
 */
class UserTokenModel {
    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null

    @SerializedName("expires_in")
    var expires: Int? = null
}
