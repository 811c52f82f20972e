/*
 * Declares the friends calls: listing friends; sending, cancelling, accepting and rejecting
 * requests by a string id; and removing several friends at once. All paths start with a slash, so
 * they resolve against the host rather than under the base URL's path.
 */
package de.melledor.spo.hunting.shared.api.endpoints

import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.RemoveFriendsRequestApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiUserFriendsEndpoins {

    @GET("/api/me/friends")
    fun getFriends(
        @Header("Authorization") authorization: String
    ): Call<UserFriendsApiModel>

    @POST("/api/me/friends/requests")
    fun sendFriendRequest(
        @Header("Authorization") authorization: String,
        @Body request: FriendInviteApiModel
    ): Call<FriendInviteApiModel>

    @DELETE("/api/me/friends/requests/{id}/cancel")
    fun cancelFriendRequest(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Call<Unit>

    /**
     * Accepting returns a UserInfoApiModel, while cancel and reject return Unit.
     */
    @POST("/api/me/friends/requests/{id}/accept")
    fun acceptFriendRequest(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Call<UserInfoApiModel>

    @DELETE("/api/me/friends/requests/{id}/reject")
    fun rejectFriendRequest(
        @Header("Authorization") authorization: String,
        @Path("id") id: String
    ): Call<Unit>

    @HTTP(method = "DELETE", path = "/api/me/friends", hasBody = true)
    fun removeFriends(
        @Header("Authorization") authorization: String,
        @Body request: RemoveFriendsRequestApiModel
    ): Call<Unit>
}
