package de.melledor.spo.hunting.profile.tabs.friends.services

import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.shared.models.UserInfoModel
import io.reactivex.Single

/**
 * The user's friends, the requests sent to the user and the invitations the user sent.
 */
interface IUserFriendsService {
    fun getFriends(): Single<UserFriendsModel>

    /**
     * Fails with ValidationException for an e-mail address that is not one, and with
     * UserAlreadyInFriendsException when the invited user is already a friend.
     */
    fun inviteFriend(email: String): Single<FriendInviteModel>
    fun resendFriendInvitation(invite: FriendInviteModel): Single<FriendInviteModel>
    fun cancelFriendInvitation(inviteId: String): Single<Unit>
    fun acceptFriendRequest(requestId: String): Single<UserInfoModel>
    fun rejectFriendRequest(requestId: String): Single<Unit>
    fun removeFriends(friendIds: List<String>): Single<Unit>
}
