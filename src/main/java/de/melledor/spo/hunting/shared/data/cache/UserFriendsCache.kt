/*
 * Holds the user's friends data as a single entry in the "user.friend.entry" group, with a
 * CacheBuffer that loads through get(). refreshFriends removes that stored entry when one exists.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.profile.tabs.friends.models.api.UserFriendsApiModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheBuffer
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUserFriendsCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

class UserFriendsCache internal constructor(
    dbProvider: CacheDbProvider,
) : CacheGroup<UserFriendsApiModel>(dbProvider), IUserFriendsCache {
    override val buffer = CacheBuffer<UserFriendsApiModel> { get() }

    /**
     * Only the first row is used, and the result is null when the group is empty.
     */
    override fun get(): UserFriendsApiModel? = queryEntries(
        createQuery("user.friend.entry", null, null, false),
        UserFriendsApiModel::class.java
    ).firstOrNull()

    override fun refreshFriends() {
        get()?.let {
            removeEntry(it)
        }
    }

}
