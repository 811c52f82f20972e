/*
 * Lists standard result-display cells in a RecyclerView, binding each
 * CPResultDisplayStandardCellViewModel to a listview_conn_standard_display row. A
 * ListChangedRecyclerViewHandler registered in the constructor passes the feed's changes to this
 * adapter. Stable ids are switched on in the same place, before any observer attaches. Each id
 * comes from the cell's own position field and falls back to the list index.
 */
package de.melledor.spo.hunting.connectivity.adapter.victory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayStandardCellViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.ListviewConnStandardDisplayBinding
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler

/**
 * CPVictoryStandardResultDisplayAdapter
 *
 * implements the List Adapter for the Victory result display
 *
 * @param feed ObservableArrayList<CPResultDisplayStandardCellViewModel>
 */
class CPVictoryStandardResultDisplayAdapter(feed: ObservableArrayList<CPResultDisplayStandardCellViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val standardResultDisplayCells = feed

    init {
        // This has to run before the adapter is attached, because RecyclerView rejects the change
        // once observers exist.
        super.setHasStableIds(true)

        feed.addOnListChangedCallback(ListChangedRecyclerViewHandler<CPResultDisplayStandardCellViewModel>(0, this))
    }

    override fun getItemId(position: Int): Long {
        // A cell at index 2 whose position field yields 5 gets id 5. If the field yields null, the
        // index 2 is used instead.
        return standardResultDisplayCells[position].position.getFieldValue()?.toLong() ?: position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is sound because onCreateViewHolder creates only this holder type.
        val vh = holder as StandardResultDisplayViewHolder
        vh.binding.viewModel = standardResultDisplayCells[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The trailing null selects the default DataBindingComponent, and false leaves attaching
        // the row to RecyclerView.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.listview_conn_standard_display,
            parent,
            false,
            null
        ) as ListviewConnStandardDisplayBinding
        return StandardResultDisplayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return standardResultDisplayCells.size
    }

    inner class StandardResultDisplayViewHolder(val binding: ListviewConnStandardDisplayBinding) : RecyclerView.ViewHolder(binding.root)
}
