/*
 * Edit-mode counterpart of the product list, using the edit row layout. It binds each
 * MyProductInfoViewModel to BR.model, starts its image load on every bind and uses the product id
 * as a stable id.
 */
package de.melledor.spo.hunting.diary.adapters

import androidx.databinding.ObservableArrayList
import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.diary.viewmodels.MyProductInfoViewModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class DiaryMyProductsEditAdapter constructor(products: ObservableArrayList<MyProductInfoViewModel>) : SimpleRecyclerViewAdapter<MyProductInfoViewModel>(products, R.layout.listview_diary_edit_my_products, BR.model) {

   init {
      setHasStableIds(true)
   }

   override fun onBindViewHolder(holder: ListItemViewHolder<MyProductInfoViewModel>, position: Int) {
      super.onBindViewHolder(holder, position)

      val item = items[position]
      // The image load repeats whenever a row is rebound, not only on first display.
      item.loadImageCommand.executeCommand()
   }

   override fun getItemId(position: Int): Long {
      // Each product id must be unique in the list for stable ids to hold.
      return items[position].product.id
      }
   }
