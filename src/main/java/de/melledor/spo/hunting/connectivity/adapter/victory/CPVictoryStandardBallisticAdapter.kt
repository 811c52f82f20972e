/*
 * Lists standard ballistic cells in a RecyclerView, binding each CPBallisticsStandardCellViewModel
 * to the viewModel variable of a listview_conn_standard_ballistic row. The constructor registers a
 * ListChangedRecyclerViewHandler built with this adapter, so change events on the feed drive the
 * adapter's updates. Stable ids are on, and each id is the row's index.
 */
package de.melledor.spo.hunting.connectivity.adapter.victory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPBallisticsStandardCellViewModel
import de.melledor.spo.hunting.databinding.ListviewConnStandardBallisticBinding
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler

class CPVictoryStandardBallisticAdapter(feed: ObservableArrayList<CPBallisticsStandardCellViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val standardBallisticCells = feed

    init {
        setHasStableIds(true)

        feed.addOnListChangedCallback(ListChangedRecyclerViewHandler<CPBallisticsStandardCellViewModel>(0, this))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast cannot fail because onCreateViewHolder is the only place that creates holders
        // for this adapter.
        val vh = holder as StandardBallisticViewHolder
        vh.binding.viewModel = standardBallisticCells[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.listview_conn_standard_ballistic,
            parent,
            false,
            null
        ) as ListviewConnStandardBallisticBinding
        return StandardBallisticViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return standardBallisticCells.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class StandardBallisticViewHolder(val binding: ListviewConnStandardBallisticBinding) : RecyclerView.ViewHolder(binding.root)
}
