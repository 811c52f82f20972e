/*
 * Carries a product's links, image, description, line and category as an ISearchable table option,
 * and its search looks only at the name.
 */
package de.melledor.spo.hunting.products.models.tableOption

import de.melledor.spo.hunting.ballistic.models.ISearchable
import java.util.Locale

class MPOptionsTableProductModel(
    val id: Long?,
    val text: String,
    val manualLink: String?,
    val guideLink: String?,
    val imagePath: String?,
    val description: String?,
    val productLine: String?,
    val categoryId: String?,
) : ISearchable {

    /**
     * Builds an option from the id and name alone, leaving all six other fields null.
     */
    constructor(id: Long?, text: String) : this(id, text, null, null, null, null, null, null)

    override val searchId: Long? get() {
        return id
    }

    override val searchText: String get() {
        return text
    }

    /**
     * A blank query returns true; otherwise it returns false as soon as one word is missing, so
     * "abc xyz" fails against the name "abc".
     */
    override fun containsQuery(rawQuery: String): Boolean {
        if (rawQuery.trim().lowercase().isEmpty()) { return true }

        val queries = rawQuery.lowercase(Locale.getDefault()).split(" ")
        val missedDistance = queries.firstOrNull { query -> !text.lowercase(Locale.getDefault()).contains(query) }

        return missedDistance == null
    }
}
