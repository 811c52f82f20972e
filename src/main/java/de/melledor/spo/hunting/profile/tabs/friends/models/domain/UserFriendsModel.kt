package de.melledor.spo.hunting.profile.tabs.friends.models.domain

import de.melledor.spo.hunting.shared.models.UserInfoModel

/**
 * Non-null domain view of requests, invites and friends, as produced by
 * FriendsMapper.toUserFriendsModel.
 */
data class UserFriendsModel(
    val requests: List<FriendRequestModel>,
    val invites: List<FriendInviteModel>,
    val friends: List<UserInfoModel>,
)
