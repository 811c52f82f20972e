/*
 * Lists the table view model's selected products, uses each product id as a stable item id, and
 * starts each item's image load when it is bound.
 */
package de.melledor.spo.hunting.products.adapters

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.products.viewModels.ItemProductViewModel
import de.melledor.spo.hunting.products.viewModels.MPTableViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class MyProductsAdapter(viewModel: MPTableViewModel) :
    SimpleRecyclerViewAdapter<ItemProductViewModel>(viewModel.selectedItems, R.layout.listview_my_product, BR.model) {
    init {
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ListItemViewHolder<ItemProductViewModel>, position: Int) {
        super.onBindViewHolder(holder, position)
        // This runs on every bind, including rebinds after scrolling, so the command can execute
        // repeatedly for the same item.
        items[position].loadImageCommand.executeCommand()
    }

    override fun getItemId(position: Int): Long {
        return items[position].productId
    }


}
