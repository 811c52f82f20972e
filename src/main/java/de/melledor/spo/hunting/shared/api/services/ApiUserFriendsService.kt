/*
 * Wraps ApiUserFriendsEndpoins for the friend list and friend requests: fetching friends, sending,
 * accepting, rejecting and cancelling invites, and removing friends. Every method builds a new
 * ApiService and passes one endpoint call through callWithProvider with userProvider, using the
 * authorizationHeader from ApiBaseService. Existing requests are addressed by String ids, while a
 * new invite is sent as a whole FriendInviteApiModel. removeFriends wraps its list of ids into a
 * RemoveFriendsRequestApiModel before sending.
 */
package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.RemoveFriendsRequestApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserFriendsEndpoins
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiUserFriendsService
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import org.jdeferred.Promise

class ApiUserFriendsService(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiUserFriendsService {

    /**
     * Resolves with a single UserFriendsApiModel rather than a list.
     */
    override fun fetchFriends(): Promise<UserFriendsApiModel, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.getFriends(authorizationHeader) }, userProvider
        )

    /**
     * Resolves with a FriendInviteApiModel returned by the endpoint, not with the request object
     * itself.
     */
    override fun sendFriendInvite(request: FriendInviteApiModel): Promise<FriendInviteApiModel, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null)
            .callWithProvider(
                { it.sendFriendRequest(authorizationHeader, request) }, userProvider
            )

    /**
     * Accepting resolves with a UserInfoApiModel, whereas rejecting, removing and cancelling
     * resolve with Unit.
     */
    override fun acceptFriendRequest(id: String): Promise<UserInfoApiModel, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.acceptFriendRequest(authorizationHeader, id) }, userProvider
        )

    override fun rejectFriendRequest(id: String): Promise<Unit, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.rejectFriendRequest(authorizationHeader, id) }, userProvider
        )

    /**
     * removeFriends and cancelFriendInvite both resolve with Unit and go to different endpoint
     * methods.
     */
    override fun removeFriends(ids: List<String>): Promise<Unit, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.removeFriends(authorizationHeader, RemoveFriendsRequestApiModel(ids)) }, userProvider
        )

    override fun cancelFriendInvite(id: String): Promise<Unit, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.cancelFriendRequest(authorizationHeader, id) }, userProvider
        )
}
