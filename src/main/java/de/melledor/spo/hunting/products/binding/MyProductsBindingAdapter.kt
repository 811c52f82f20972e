/*
 * Binds a category's localized name into a TextView. It shows the R.string.cross text when no
 * category is bound or the category yields no name.
 */
package de.melledor.spo.hunting.products.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName

@BindingAdapter(value = ["categoryName"])
fun setCategoryName(
        categoryTV: TextView,
        categoryName: IMyProductsCategoryName?
) {
    categoryTV.text = categoryName?.getName(categoryTV.context) ?: categoryTV.context.getText(R.string.cross)
}
