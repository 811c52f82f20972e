/*
 * List adapter for friend rows that also gives each row binding the single SharingBaseViewModel
 * passed in, next to the row's own FriendViewModel.
 */
package de.melledor.spo.hunting.shared.adapters

import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewSharingBinding
import de.melledor.spo.hunting.shared.viewmodels.FriendViewModel
import de.melledor.spo.hunting.shared.viewmodels.SharingBaseViewModel

class SharingAdapter(
    dataSet: ObservableArrayList<FriendViewModel>,
    val viewModel: SharingBaseViewModel<*>
) : SimpleRecyclerViewAdapter<FriendViewModel>(
    dataSet,
    R.layout.listview_sharing,
    // binding variable id of the item
    101
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListItemViewHolder<FriendViewModel> {
        // The base class inflates the layout, and the cast holds only because that layout is
        // listview_sharing. Setting the shared view model here, once per holder, is enough because
        // it is the same for every position.
        val super_holder = super.onCreateViewHolder(parent, viewType)
        (super_holder.binding as ListviewSharingBinding).sharingViewModel = viewModel
        return super_holder
    }
}
