/*
 * Shows friend entries in a list through the shared adapter, which binds each UserInfoModel to the
 * row layout's model variable.
 */
package de.melledor.spo.hunting.profile.tabs.friends.adapters

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewMyProfileFriendBinding
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter
import de.melledor.spo.hunting.shared.models.UserInfoModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class FriendsAdapter(data: DiffObservableList<UserInfoModel>)
    : SimpleRecyclerViewAdapter<UserInfoModel>(data, R.layout.listview_my_profile_friend, BR.model) {

    override fun onBindViewHolder(holder: ListItemViewHolder<UserInfoModel>, position: Int) {
        // After the base binding, only the last row gets hidden = true; with 3 items, that is
        // position 2. Rows with another binding type are skipped.
        super.onBindViewHolder(holder, position)
        (holder.binding as? ListviewMyProfileFriendBinding)?.hidden = holder.adapterPosition == (items.size - 1)
    }
}
