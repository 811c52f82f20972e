/*
 * Binds each hunting ground model to a list row and sends two tap targets to the click listener.
 * The icon reports only the ground id, and the favorite checkbox reports the whole model. The
 * listener is also installed as the base adapter's callback. The number of rows shown can be
 * capped through itemLimit.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.view.ViewGroup

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewHuntingGroundBinding
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

/**
 * Adapter for showing entries for a Hunting Ground.
 *
 * @param dataSet          The dataset to load from
 * @param clickListener    The callback to call when entry is clicked
 */
class HuntingGroundEntriesAdapter(
        dataSet: ObservableArrayList<HuntingGroundViewModel>,
        val clickListener: HuntingGroundClickListener
) : SimpleRecyclerViewAdapter<HuntingGroundViewModel>(dataSet, R.layout.listview_hunting_ground, BR.model) {

    /**
     * Cap on rows shown. The default shows every item, and 0 also means no cap (see getItemCount).
     */
    var itemLimit = Int.MAX_VALUE

    init {
        callback = clickListener
    }

    override fun onBindViewHolder(holder: ListItemViewHolder<HuntingGroundViewModel>, position: Int) {
        super.onBindViewHolder(holder, position)

        (holder.binding as ListviewHuntingGroundBinding).iconImage.setOnClickListener {
            // adapterPosition is negative (RecyclerView.NO_POSITION) while the row is being
            // removed or is not laid out, so such taps are ignored.
            val viewHolderPosition = holder.adapterPosition
            if (viewHolderPosition >= 0) {
                clickListener.onHuntingGroundIdClick(items[viewHolderPosition].groundId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemViewHolder<HuntingGroundViewModel> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)

        (viewHolder.binding as? ListviewHuntingGroundBinding)?.favoriteCheckBox?.setOnClickListener {
            clickListener.onHuntingGroundClick(items[viewHolder.adapterPosition])
        }
        return viewHolder
    }

    override fun getItemCount(): Int = with(items) {
        // Example: 10 items with itemLimit 3 show 3 rows. With itemLimit 0 the minimum is 0, so
        // all 10 show. An empty list yields 0 in both cases.
        Math.min(this.size, itemLimit).let {
            // a limit of zero shows all items
            if (it == 0) this.size else it
        }
    }
}
