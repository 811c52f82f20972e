package de.melledor.spo.hunting.profile.tabs.friends.models.domain

import de.melledor.spo.hunting.shared.models.UserInfoModel

/**
 * Domain form of a friend request, pairing its id with the mapped user.
 */
data class FriendRequestModel(
    val id: String,
    val friend: UserInfoModel,
)
