/*
 * Holds the raw friends data and exposes it as an ICacheEntry whose cache fields are fixed or
 * recomputed on each access.
 */
package de.melledor.spo.hunting.profile.tabs.friends.models.api

import androidx.annotation.Keep
import de.melledor.spo.hunting.data.models.cache.ICacheEntry
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel
import org.joda.time.DateTime
import java.util.UUID

@Keep
data class UserFriendsApiModel(
    val requests: List<FriendRequestApiModel>?,
    val invites: List<FriendInviteApiModel>?,
    val friends: List<UserInfoApiModel>?,
) : ICacheEntry {
    /**
     * Every instance reports the same id, -1L.
     */
    override val id: Long
        get() = -1L

    /**
     * A new random UUID is made on each read, so two reads never match.
     */
    override val syncId: String
        get() = UUID.randomUUID().toString()

    override val documentType: String
        get() = "user.friend.entry"

    /**
     * The current time on each read, not when the data arrived.
     */
    override val date: DateTime
        get() = DateTime.now()

    override var deleted: Boolean = false

    override var offline: Boolean = true
}
