/*
 * Tells DiffObservableList how friend-request rows compare, matching rows by request id and
 * redrawing a row only when its model changed.
 */
package de.melledor.spo.hunting.profile.tabs.friends.models.domain.diff

import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendRequestViewModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffFriendRequestModel : DiffObservableList.Callback<ItemFriendRequestViewModel> {

    /**
     * Rows for the same request id are the same item.
     */
    override fun areItemsTheSame(oldItem: ItemFriendRequestViewModel?, newItem: ItemFriendRequestViewModel?): Boolean =
        oldItem?.model?.id == newItem?.model?.id

    /**
     * Uses the model's equals; when both rows or both models are null, the contents count as the
     * same.
     */
    override fun areContentsTheSame(oldItem: ItemFriendRequestViewModel?, newItem: ItemFriendRequestViewModel?): Boolean =
        oldItem?.model == newItem?.model
}
