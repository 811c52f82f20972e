/*
 * Wraps a dealer's id and name as an ISearchable table option. Country, address, email, website
 * and coordinates are optional mutable fields that are filled after construction, and search
 * ignores them.
 */
package de.melledor.spo.hunting.products.models.tableOption

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.products.models.api.ProductPositionModel
import java.util.Locale

class MPOptionsTableDealerModel(
    val id: Long?,
    val text: String
): ISearchable {

    var country: String? = null
    var address: String? = null
    var email: String? = null
    var website: String? = null
    var coordinates: ProductPositionModel? = null


    override val searchId: Long? get() {
        return id
    }

    override val searchText: String get() {
        return text
    }


    /**
     * Only searchText, the name, is matched, never the address or country: each space-separated
     * word of the lowercased query must appear in the lowercased name, and a blank query matches
     * all.
     */
    override fun containsQuery(rawQuery: String): Boolean {
        if (rawQuery.trim().lowercase().isEmpty()) { return true }

        val queries = rawQuery.lowercase(Locale.getDefault()).split(" ")
        val missedDistance = queries.firstOrNull { query -> !searchText.lowercase(Locale.getDefault()).contains(query) }

        return missedDistance == null
    }
}
