/*
 * Converts nullable API friend data into non-null domain models, using UserInfoMapper for every
 * user entry. toUserFriendsModel filters the three lists, while toFriendInviteModel maps a single
 * invite without ever dropping it.
 */
package de.melledor.spo.hunting.profile.tabs.friends.mappers

import de.melledor.spo.hunting.profile.tabs.friends.models.api.FriendInviteApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendRequestModel
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel
import de.melledor.spo.hunting.shared.mappers.UserInfoMapper

object FriendsMapper {

    /**
     * Missing lists become empty ones; requests and invites without the fields the domain models
     * need are left out.
     */
    fun toUserFriendsModel(param: UserFriendsApiModel?): UserFriendsModel = UserFriendsModel(
        param?.requests.orEmpty().mapNotNull { request ->
            val id = request.id
            val friend = request.friend
            // Both id and friend must be non-null, and the friend is mapped only after that check
            // passes.
            if (id != null && friend != null) FriendRequestModel(id, UserInfoMapper.toUserInfoModel(friend)) else null
        },
        param?.invites.orEmpty().mapNotNull { toFriendInviteModelOrNull(it) },
        param?.friends.orEmpty().map { UserInfoMapper.toUserInfoModel(it) }
    )

    /**
     * Unlike the list path, a missing id or email here falls back to orEmpty() instead of dropping
     * the invite.
     */
    fun toFriendInviteModel(param: FriendInviteApiModel): FriendInviteModel =
        FriendInviteModel(param.id.orEmpty(), param.email.orEmpty())

    private fun toFriendInviteModelOrNull(param: FriendInviteApiModel): FriendInviteModel? {
        // Returning null when either field is missing is what makes mapNotNull in
        // toUserFriendsModel skip the invite.
        val id = param.id ?: return null
        val email = param.email ?: return null
        return FriendInviteModel(id, email)
    }
}
