package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import org.jdeferred.Promise

interface IApiUserFriendsService {
    fun fetchFriends(): Promise<UserFriendsApiModel, Throwable, Int>
    fun fetchUserInfo(id: String): Promise<UserInfoApiModel, Throwable, Int>
    fun sendFriendInvite(invite: FriendInviteApiModel): Promise<FriendInviteApiModel, Throwable, Int>
    fun removeFriend(id: String): Promise<Unit, Throwable, Int>
    /**
     * Unlike the other calls, this Promise is untyped. Its done, fail and progress types are all
     * Any, so callers must cast the results themselves.
     */
    fun sendBulkInvites(invites: ArrayList<Any?>): Promise<Any?, Any?, out Any>
    fun cancelFriendInvite(id: String): Promise<Unit, Throwable, Int>
}
