/*
 * Tells DiffObservableList how invitation rows compare, so a reload updates only the rows whose id
 * or model changed.
 */
package de.melledor.spo.hunting.profile.tabs.friends.models.domain.diff

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendInvitationViewModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffFriendInviteModel : DiffObservableList.Callback<ItemFriendInvitationViewModel> {

    /**
     * Rows for the same invitation id are the same item.
     */
    override fun areItemsTheSame(oldItem: ItemFriendInvitationViewModel?, newItem: ItemFriendInvitationViewModel?): Boolean =
        oldItem?.model?.id == newItem?.model?.id

    /**
     * Contents match when the models are equal by equals; two null models also count as equal.
     */
    override fun areContentsTheSame(oldItem: ItemFriendInvitationViewModel?, newItem: ItemFriendInvitationViewModel?): Boolean =
        oldItem?.model == newItem?.model
}
