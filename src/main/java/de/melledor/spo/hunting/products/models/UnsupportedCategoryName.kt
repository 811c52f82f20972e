/*
 * Wraps a raw category name; getName returns it as is and ignores the Context.
 */
package de.melledor.spo.hunting.products.models

import android.content.Context

data class UnsupportedCategoryName(val name: String) : IMyProductsCategoryName {

    override fun getName(c: Context): String {
        return name
    }
}
