/*
 * Holds one incoming friend request from the API; FriendsMapper drops it unless both fields are
 * set.
 */
package de.melledor.spo.hunting.profile.tabs.friends.models.api

import androidx.annotation.Keep
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

@Keep
data class FriendRequestApiModel(
    val id: String?,
    val friend: UserInfoApiModel?,
)
