/*
 * Lists user result-display cells in a RecyclerView, binding each CPResultDisplayUserCellViewModel
 * to the viewModel variable of a listview_conn_user_display row. A ListChangedRecyclerViewHandler
 * built with this adapter is registered on the feed at construction, so the feed's changes drive
 * updates. Stable ids are on, and each id comes from the cell's position field, with the list
 * index as the fallback.
 */
package de.melledor.spo.hunting.connectivity.adapter.victory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.cell.CPResultDisplayUserCellViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.ListviewConnUserDisplayBinding
import de.melledor.spo.hunting.shared.binding.ListChangedRecyclerViewHandler

/**
 * CPVictoryUserResultDisplayAdapter
 *
 * implements the List Adapter for the Victory user result display
 *
 * @param feed ObservableArrayList<CPResultDisplayUserCellViewModel>
 */
class CPVictoryUserResultDisplayAdapter(feed: ObservableArrayList<CPResultDisplayUserCellViewModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val userResultDisplayCells = feed

    init {
        // RecyclerView rejects a change to stable ids once observers are registered, so this must
        // run in init.
        super.setHasStableIds(true)

        feed.addOnListChangedCallback(ListChangedRecyclerViewHandler<CPResultDisplayUserCellViewModel>(0, this))
    }

    override fun getItemId(position: Int): Long {
        // A cell at index 1 whose position field yields 4 gets id 4. A null field value gives id
        // 1, the index itself.
        return userResultDisplayCells[position].position.getFieldValue()?.toLong() ?: position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast is sound because onCreateViewHolder returns only UserResultDisplayViewHolder.
        val vh = holder as UserResultDisplayViewHolder
        vh.binding.viewModel = userResultDisplayCells[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The trailing null means the default DataBindingComponent is used, and false leaves
        // attaching the row to RecyclerView.
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.listview_conn_user_display,
            parent,
            false,
            null
        ) as ListviewConnUserDisplayBinding
        return UserResultDisplayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return userResultDisplayCells.size
    }

    inner class UserResultDisplayViewHolder(val binding: ListviewConnUserDisplayBinding) : RecyclerView.ViewHolder(binding.root)
}
