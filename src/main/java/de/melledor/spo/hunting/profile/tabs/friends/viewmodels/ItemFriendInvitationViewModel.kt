/*
 * Wraps one friend invitation with observable busy flags for the resend and cancel actions, both
 * starting false.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendInviteModel

class ItemFriendInvitationViewModel(
        val model: FriendInviteModel
) {
    val isAcceptBusy = ObservableBoolean(false)
    val isCancelBusy = ObservableBoolean(false)
}
