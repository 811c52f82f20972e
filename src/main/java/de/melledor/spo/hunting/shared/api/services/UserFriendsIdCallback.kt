/*
 * Issues a friend-request action for a String id with the service's authorization header. Selector
 * 0 rejects, 1 cancels and any other value accepts. The response type is fixed to Any?, so the
 * when result is cast to Call<Any?> inline rather than through a separate helper.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.ApiRequestCallback
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserFriendsEndpoins

import retrofit2.Call

class UserFriendsIdCallback(val service: ApiUserFriendsService, val id: String, val selector: Int)
    : ApiRequestCallback<ApiUserFriendsEndpoins, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun createCall(endpoint: ApiUserFriendsEndpoins): Call<Any?> {
        return (when(selector){
            0 -> endpoint.rejectFriendRequest(service.authorizationHeader, id)
            1 -> endpoint.cancelFriendRequest(service.authorizationHeader, id)
            else -> endpoint.acceptFriendRequest(service.authorizationHeader, id)
        }) as Call<Any?>
    }
}
