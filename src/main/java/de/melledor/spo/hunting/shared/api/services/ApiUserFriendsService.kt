package de.melledor.spo.hunting.shared.api.services

import de.melledor.spo.hunting.api.services.ApiBaseService
import de.melledor.spo.hunting.api.services.ApiService
import de.melledor.spo.hunting.domain.providers.IUserProvider
import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.api.endpoints.ApiUserFriendsEndpoins
import de.melledor.spo.hunting.shared.dagger.interfaces.IApiUserFriendsService
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

import java.util.ArrayList

import org.jdeferred.Promise

class ApiUserFriendsService(
    userProvider: IUserProvider
) : ApiBaseService(userProvider), IApiUserFriendsService {

    override fun fetchFriends(): Promise<UserFriendsApiModel, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.getFriends(authorizationHeader) }, userProvider
        )

    override fun sendFriendInvite(request: FriendInviteApiModel): Promise<FriendInviteApiModel, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null)
            .callWithProvider(
                { it.sendInvite(authorizationHeader, request) }, userProvider
            )

    /**
     * The list and the result are untyped star projections, so callers must cast the result
     * themselves. ids is sent as given, even when empty. This uses callAnonymous, unlike the other
     * friend calls.
     */
    override fun sendBulkInvites(ids: ArrayList<*>): Promise<*, *, *> =
        ApiService(ApiUserFriendsEndpoins::class.java, null)
            .callAnonymous {
                it.sendInvites(authorizationHeader, ids)
            }


    /**
     * User ids here are Strings, unlike the Long ids used for products and locations.
     */
    override fun fetchUserInfo(id: String): Promise<UserInfoApiModel, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.getUserInfo(authorizationHeader, id) }, userProvider
        )

    /**
     * removeFriend and cancelFriendInvite both resolve with Unit and go to different endpoint
     * methods for the same kind of id.
     */
    override fun removeFriend(id: String): Promise<Unit, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.removeFriend(authorizationHeader, id) }, userProvider
        )

    override fun cancelFriendInvite(id: String): Promise<Unit, Throwable, Int> =
        ApiService(ApiUserFriendsEndpoins::class.java, null).callWithProvider(
            { it.cancelInvite(authorizationHeader, id) }, userProvider
        )
}
