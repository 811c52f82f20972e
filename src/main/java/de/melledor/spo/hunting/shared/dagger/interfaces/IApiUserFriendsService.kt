/*
 * Declares remote calls for friends: fetching the list, sending and cancelling invites, accepting
 * or rejecting requests, and removing friends.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import org.jdeferred.Promise

interface IApiUserFriendsService {
    fun fetchFriends(): Promise<UserFriendsApiModel, Throwable, Int>
    fun sendFriendInvite(invite: FriendInviteApiModel): Promise<FriendInviteApiModel, Throwable, Int>
    /**
     * Accepting resolves to a UserInfoApiModel, while rejecting and cancelling resolve to Unit.
     */
    fun acceptFriendRequest(id: String): Promise<UserInfoApiModel, Throwable, Int>
    fun rejectFriendRequest(id: String): Promise<Unit, Throwable, Int>
    /**
     * Takes a list of ids, so several friends can be removed in one call.
     */
    fun removeFriends(ids: List<String>): Promise<Unit, Throwable, Int>
    fun cancelFriendInvite(id: String): Promise<Unit, Throwable, Int>
}
