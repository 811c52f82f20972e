/*
 * Recycler adapter for checkable product wrappers in diary search, binding each one to the model
 * variable of its row layout.
 */
package de.melledor.spo.hunting.diary.adapters.search

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.shared.activities.viewModels.CheckableItemWrapper
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

/**
 * The unchecked cast widens the list's element type to the out-projected type the base adapter
 * expects.
 */
@Suppress("UNCHECKED_CAST")
class MyProductsSearchAdapter(dataset: ObservableArrayList<CheckableItemWrapper<MyProductInfoModel>>) :
  SimpleRecyclerViewAdapter<CheckableItemWrapper<out MyProductInfoModel>>(
    dataset as ObservableList<CheckableItemWrapper<out MyProductInfoModel>>,
    R.layout.listview_diary_search_my_products,
    BR.model
  ) {

  init {
    setHasStableIds(true)
  }

  /**
   * Each row's stable id is its searchId; when that is null, the base adapter's id is used.
   */
  override fun getItemId(position: Int): Long = items[position].searchId ?: super.getItemId(position)
}
