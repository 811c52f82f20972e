/*
 * Shows a table of usage-data rows in a RecyclerView, one listview_usage_data_row binding per
 * entry of the observable feed. The constructor subscribes to the feed, so any change to it
 * redraws the whole list. onCreateViewHolder inflates the binding, and onBindViewHolder fills it
 * with the row's model, a row number counted from 1 and the unit system given at construction.
 * Item ids equal list indexes.
 */
package de.melledor.spo.hunting.connectivity.adapter.victory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.databinding.ListviewUsageDataRowBinding
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.common.units.MeasurementSystem

class CPVictoryMeasurementsAdapter(feed:ObservableArrayList<VictoryUsageDataTableModel>, val measurementSystem: MeasurementSystem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds a reference to the caller's list, not a copy, so items the caller adds or removes are
     * what getItemCount and onBindViewHolder see.
     */
    val usageData:ObservableArrayList<VictoryUsageDataTableModel> = feed

    init {
        // RecyclerView only accepts a change to stable ids before the adapter has observers, and
        // calling it in init meets that.
        this.setHasStableIds(true)
        feed.addOnListChangedCallback(object : ListChangedSingleHandler<VictoryUsageDataTableModel>(){
            override fun onListChanged(sender: ObservableList<VictoryUsageDataTableModel>) {
                // Every kind of change, even a single insert, rebinds all visible rows instead of
                // animating one item.
                notifyDataSetChanged()
            }
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only RowViewHolder instances.
        val vh:RowViewHolder = holder as RowViewHolder
        vh.binding.model = usageData.get(vh.layoutPosition)
        // The number shown counts from 1, so the row at position 0 displays 1.
        vh.binding.value = position + 1
        vh.binding.unitSystem = measurementSystem
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.listview_usage_data_row,
            parent,
            false,
            null
        ) as ListviewUsageDataRowBinding

        return RowViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return usageData.size
    }

    override fun getItemId(position: Int): Long {
        // Ids follow the index, so after an insert at index 0 every later row's id shifts up by
        // one.
        return position.toLong()
    }

    inner class RowViewHolder(val binding: ListviewUsageDataRowBinding) : RecyclerView.ViewHolder(binding.root)
}
