/*
 * Binds MyProductInfoViewModel items into product rows through the shared
 * SimpleRecyclerViewAdapter, with each model bound to BR.model. Each bind also starts the item's
 * image load, and stable ids come from the product id.
 */
package de.melledor.spo.hunting.diary.adapters

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class DiaryMyProductsAdapter constructor(products: ObservableArrayList<MyProductInfoViewModel>) : SimpleRecyclerViewAdapter<MyProductInfoViewModel>(products, R.layout.listview_diary_my_products, BR.model) {

   init {
      setHasStableIds(true)
   }

   override fun onBindViewHolder(holder: ListItemViewHolder<MyProductInfoViewModel>, position: Int) {
      super.onBindViewHolder(holder, position)

      val item = items[position]
      // Runs on every bind, including rebinds of a recycled row for the same item.
      item.loadImageCommand.executeCommand()
   }

   override fun getItemId(position: Int): Long {
      // Stable ids require each product id to appear only once in the list.
      return items[position].product.id
   }
}
