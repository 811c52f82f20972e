/*
 * Binds incoming friend request rows and passes accept or decline taps to the matching callback,
 * which is skipped while unset. Lookups happen when tapped, not when bound, so a reused or moved
 * row reports its current item. The last row alone has hidden = true.
 */
package de.melledor.spo.hunting.profile.tabs.friends.adapters

import androidx.databinding.ObservableList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendRequestBinding
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendRequestViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class FriendsRequestsAdapter(data: DiffObservableList<ItemFriendRequestViewModel>)
    : SimpleRecyclerViewAdapter<ItemFriendRequestViewModel>(data, R.layout.listview_my_profile_friend_request, BR.viewModel) {

    var onAcceptClick:  ((ItemFriendRequestViewModel) -> Unit)? = null
    var onDeclineClick: ((ItemFriendRequestViewModel) -> Unit)? = null

    /**
     * Holds the adapter's backing list so the click listeners can resolve positions against it.
     */
    val data: ObservableList<ItemFriendRequestViewModel> = data

    override fun onBindViewHolder(holder: ListItemViewHolder<ItemFriendRequestViewModel>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Fails with ClassCastException unless the row binding is a
        // ListviewMyProfileFriendRequestBinding.
        val binding = holder.binding as ListviewMyProfileFriendRequestBinding

        binding.acceptButton.setOnClickListener {
            data.getOrNull(holder.adapterPosition)?.let { item ->
                onAcceptClick?.invoke(item)
            }
        }

        binding.declineButton.setOnClickListener {
            data.getOrNull(holder.adapterPosition)?.let { item ->
                onDeclineClick?.invoke(item)
            }
        }

        // hidden is true only when the position equals size - 1, for example 4 of 5 items.
        binding.hidden = holder.adapterPosition == (data.size - 1)
    }
}
