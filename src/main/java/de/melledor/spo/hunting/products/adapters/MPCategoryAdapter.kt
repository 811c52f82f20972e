/*
 * Shows product categories in a recycler list, binds each one to the category row layout through
 * the model variable, and forwards each item that the base adapter's callback reports to the given
 * handler.
 */
package de.melledor.spo.hunting.products.adapters

import androidx.databinding.ObservableArrayList

import de.melledor.spo.hunting.BR
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel
import de.melledor.spo.hunting.shared.adapters.SimpleRecyclerViewAdapter

class MPCategoryAdapter(list: ObservableArrayList<MyProductsCategoryModel>, itemViewHandler: (MyProductsCategoryModel) -> Unit)
    : SimpleRecyclerViewAdapter<MyProductsCategoryModel>(list, R.layout.listview_my_product_category, BR.model) {

    init {
        callback = SimpleRecyclerViewAdapter.Callback { itemViewHandler(it) }
    }
}
