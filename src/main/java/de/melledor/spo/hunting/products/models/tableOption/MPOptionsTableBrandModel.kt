/*
 * Wraps a brand's id and text as an ISearchable so that a text query can filter it; searchId and
 * searchText return the constructor values unchanged.
 */
package de.melledor.spo.hunting.products.models.tableOption

import de.melledor.spo.hunting.ballistic.models.ISearchable
import java.util.Locale

class MPOptionsTableBrandModel(
    val id: Long?,
    val text: String
) : ISearchable {

    override val searchId: Long? get() {
        return id
    }

    override val searchText: String get() {
        return text
    }


    /**
     * A blank query matches everything; otherwise every space-separated word must occur in the
     * lowercased text, so "ab cd" matches "Cd Abc" but not "Abc".
     */
    override fun containsQuery(rawQuery: String): Boolean {
        if (rawQuery.trim().lowercase().isEmpty()) { return true }

        val queries = rawQuery.lowercase(Locale.getDefault()).split(" ")
        val missedDistance = queries.firstOrNull { query -> !text.lowercase(Locale.getDefault()).contains(query) }

        return missedDistance == null
    }
}
