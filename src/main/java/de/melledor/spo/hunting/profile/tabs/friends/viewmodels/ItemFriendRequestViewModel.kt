/*
 * Wraps one incoming friend request with observable busy flags for the accept and ignore actions,
 * both starting false.
 */
package de.melledor.spo.hunting.profile.tabs.friends.viewmodels

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.FriendRequestModel

class ItemFriendRequestViewModel(
        val model: FriendRequestModel
) {
    val isAcceptBusy = ObservableBoolean(false)
    val isIgnoreBusy = ObservableBoolean(false)
}
