/*
 * Renders the filter view model's items as toggleable rows. Each row binding gets its item as
 * model and its view holder as handler, so a toggle from the layout flips that item's selected
 * flag in place.
 */
package de.melledor.spo.hunting.products.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.databinding.ListviewMyProductCategoryFilterBinding
import de.melledor.spo.hunting.products.viewModels.MPFilterViewModel

class MPFilterAdapter(viewModel: MPFilterViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the view model's own list, not a copy, so changes to items show through. The adapter
     * registers no change listener on it.
     */
    val items: ObservableArrayList<MPFilterViewModel.FilterItemViewModel> = viewModel.filterItems

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterItemViewHolder).binding.model = items[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListviewMyProductCategoryFilterBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.listview_my_product_category_filter, parent, false)
        return FilterItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size


    inner class FilterItemViewHolder(val binding: ListviewMyProductCategoryFilterBinding) : RecyclerView.ViewHolder(binding.root), FilterItemViewHandler {

        init {
            binding.handler = this
        }

        override fun toggle() {
            val the = binding.model ?: return
            // A null selected field leaves the item unchanged. A null inner value stays null,
            // because not() is applied through ?.
            the.selected?.set(the.selected!!.get()?.not())
        }

    }


    interface FilterItemViewHandler {

        fun toggle()

    }


}
