/*
 * A small product entry that can be searched by a combined "manufacturer: product" label.
 */
package de.melledor.spo.hunting.products.models

import de.melledor.spo.hunting.ballistic.models.ISearchable

data class MyProductInfoModel(
    val id: Long,
    val categoryId: Long?,
    val manufacturerId: Long?,
    val manufacturerName: String,
    val productId: Long?,
    val productName: String,
) : ISearchable {
    override val searchId: Long? get() = id
    override val searchText: String get() = "$manufacturerName: $productName"

    /**
     * A blank query matches every entry. Otherwise a single word found anywhere in searchText,
     * ignoring case, is enough: for example, "acme xyz" matches "Acme: Scope" through "acme"
     * alone. Empty pieces from repeated spaces are dropped.
     */
    override fun containsQuery(rawQuery: String): Boolean {
        val cleanQuery = rawQuery.trim()

        if (cleanQuery.isEmpty()) {
            return true
        }

        val words = rawQuery.split(" ").filter { it.isNotEmpty() }

        for (item in words) {
            if (searchText.contains(item, ignoreCase = true)) {
                return true
            }
        }

        return false
    }
}
