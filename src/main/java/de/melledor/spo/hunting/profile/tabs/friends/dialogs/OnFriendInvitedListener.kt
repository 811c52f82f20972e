/*
 * Callback a host implements to learn whether a friend invite succeeded or failed.
 */
package de.melledor.spo.hunting.profile.tabs.friends.dialogs

import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel

interface OnFriendInvitedListener {

    fun onInviteFailed(error: Throwable)

    fun onFriendInvited(response: FriendInviteModel)
}
