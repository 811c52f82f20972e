/*
 * Binds editable friend rows and reports changes to each row's isSelected through onItemSelected.
 * On bind, checked is set true only on the last row.
 */
package de.melledor.spo.hunting.profile.tabs.friends.adapters

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendEditBinding
import de.melledor.spo.hunting.profile.tabs.friends.viewmodels.ItemFriendEditViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.extensions.doOnNext

class FriendsEditedAdapter(data: ObservableArrayList<ItemFriendEditViewModel>)
    : SimpleRecyclerViewAdapter<ItemFriendEditViewModel>(data, R.layout.listview_my_profile_friend_edit, BR.viewModel) {

    /**
     * Receives the item whose isSelected emits; while null, changes are ignored.
     */
    var onItemSelected: ((ItemFriendEditViewModel) -> Unit)? = null

    override fun onBindViewHolder(holder: ListItemViewHolder<ItemFriendEditViewModel>, position: Int) {
        super.onBindViewHolder(holder, position)

        items.getOrNull(holder.adapterPosition)?.isSelected?.doOnNext l@{
            // Re-reads the item at the holder's current position when the callback fires, because
            // the row may have moved since binding. An out-of-range position ends it without
            // notifying.
            val item = items.getOrNull(holder.adapterPosition) ?: return@l
            onItemSelected?.invoke(item)
        }

        (holder.binding as? ListviewMyProfileFriendEditBinding)?.checked = holder.adapterPosition == (items.size - 1)
    }
}
