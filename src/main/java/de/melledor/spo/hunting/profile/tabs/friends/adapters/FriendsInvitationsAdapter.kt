/*
 * Binds friend invitation rows and forwards taps on each row's accept and decline buttons to
 * onAcceptClick and onDeclineClick. Each listener looks up its item at tap time, so it acts on
 * whatever the row shows then. Only the last row gets hidden set to true.
 */
package de.melledor.spo.hunting.profile.tabs.friends.adapters

import androidx.databinding.ObservableList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendInvitationBinding
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendInvitationViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class FriendsInvitationsAdapter(data: DiffObservableList<ItemFriendInvitationViewModel>)
    : SimpleRecyclerViewAdapter<ItemFriendInvitationViewModel>(data, R.layout.listview_my_profile_friend_invitation, BR.viewModel) {

    var onDeclineClick: ((ItemFriendInvitationViewModel) -> Unit)? = null
    var onAcceptClick:  ((ItemFriendInvitationViewModel) -> Unit)? = null

    /**
     * Exposes the same list given to the base adapter, typed as ObservableList, for the listeners'
     * lookups.
     */
    val data: ObservableList<ItemFriendInvitationViewModel> = data

    override fun onBindViewHolder(holder: ListItemViewHolder<ItemFriendInvitationViewModel>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Hard cast: a binding of another type throws ClassCastException.
        val binding = holder.binding as ListviewMyProfileFriendInvitationBinding

        binding.declineButton.setOnClickListener {
            // getOrNull drops the tap when adapterPosition is -1 (no position) or past the end,
            // for example while the row is being removed.
            data.getOrNull(holder.adapterPosition)?.let { item ->
                onDeclineClick?.invoke(item)
            }
        }

        binding.acceptButton.setOnClickListener {
            data.getOrNull(holder.adapterPosition)?.let { item ->
                onAcceptClick?.invoke(item)
            }
        }

        binding.hidden = holder.adapterPosition == (data.size - 1)
    }
}
