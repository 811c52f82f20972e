/*
 * Shows one clickable row per connected product type and passes the clicked row's type to the
 * listener. Rows are inflated through data binding, and binding a row only sets its view model.
 */
package de.melledor.spo.hunting.connectivity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.CPTypeViewModel
import de.melledor.spo.hunting.databinding.ListviewConnectedProductTypeBinding
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType

class CPTypesAdapter(val data: List<CPTypeViewModel>, val listener: OnTypeClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast matches the created type.
        val dti4Holder = holder as ConnectedProductTypeViewHolder
        dti4Holder.binding.viewModel = data[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListviewConnectedProductTypeBinding =
            DataBindingUtil.inflate(inflater, R.layout.listview_connected_product_type, parent, false)

        return ConnectedProductTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemId(position: Int): Long {
        // The type's numeric value is the stable id, so ids stay distinct only while each type
        // appears once in data.
        return data[position].connectedProductType.value.toLong()
    }

    inner class ConnectedProductTypeViewHolder(val binding: ListviewConnectedProductTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The position is read when the click happens rather than when the holder is
                // created, because a recycled holder can show a different row.
                listener.onTypeClick(data[adapterPosition].connectedProductType)
            }
        }
    }

    interface OnTypeClickListener {
        fun onTypeClick(connectedProductType: ConnectedProductType)
    }
}
