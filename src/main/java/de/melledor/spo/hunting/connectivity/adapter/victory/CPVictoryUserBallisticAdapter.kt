/*
 * Lists user ballistic cells in a RecyclerView, binding each CPBallisticsUserCellViewModel to the
 * viewModel variable of a listview_conn_user_ballistic row. The constructor enables stable ids and
 * registers a ListChangedRecyclerViewHandler built with this adapter, so edits to the feed reach
 * the view. Ids are taken from each cell's positionInDevice field, which keeps them tied to the
 * cell rather than to its current index.
 */
package de.melledor.spo.hunting.connectivity.adapter.victory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsUserCellViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.ListviewConnUserBallisticBinding
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler

/**
 * CPVictoryUserBallisticAdapter
 *
 * implements the List Adapter for the Victory user ballistics display
 *
 * @param feed ObservableArrayList<CPBallisticsUserCellViewModel>
 */
class CPVictoryUserBallisticAdapter(feed: ObservableArrayList<CPBallisticsUserCellViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val userBallisticCells = feed

    init {
        // Stable ids can only be changed while the adapter has no observers, so this runs at
        // construction.
        super.setHasStableIds(true)

        feed.addOnListChangedCallback(ListChangedRecyclerViewHandler<CPBallisticsUserCellViewModel>(0, this))
    }

    override fun getItemId(position: Int): Long {
        // A cell at index 0 whose positionInDevice yields 3 gets id 3. If positionInDevice yields
        // null, the id falls back to the index 0.
        return userBallisticCells[position].positionInDevice.getFieldValue()?.toLong() ?: position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the only holder type that onCreateViewHolder creates.
        val vh = holder as UserBallisticViewHolder
        vh.binding.viewModel = userBallisticCells[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false is needed because RecyclerView adds the view to its
        // parent itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.listview_conn_user_ballistic,
            parent,
            false,
            null
        ) as ListviewConnUserBallisticBinding

        return UserBallisticViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userBallisticCells.size
    }

    inner class UserBallisticViewHolder(val binding: ListviewConnUserBallisticBinding) : RecyclerView.ViewHolder(binding.root)
}
