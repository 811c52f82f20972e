/*
 * Data binding adapter for the "category" attribute: the TextView shows the category's name
 * string, or R.string.invalid when the category is null.
 */
package de.melledor.spo.hunting.selteria.presentation.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory

@BindingAdapter("category")
fun setCategoryText(view: TextView, category: HuntingGroundPoiCategory?) {
    if(category != null) view.setText(category.nameId) else view.setText(R.string.invalid)
}
