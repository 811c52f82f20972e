/*
 * Declares a cache for one user friends API model. It offers a buffer, a read that may return
 * null, a store that accepts null, and a refresh call.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer

interface IUserFriendsCache {
    val buffer: CacheBuffer<UserFriendsApiModel>

    fun get(): UserFriendsApiModel?

    fun storeUserFriends(friends: UserFriendsApiModel?)

    fun refreshFriends()
}
