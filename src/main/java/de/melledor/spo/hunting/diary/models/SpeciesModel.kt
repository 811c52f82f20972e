/*
 * Searchable species entry pairing a string resource id with its display name.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.ballistic.models.ISearchable
import java.util.Locale

class SpeciesModel(val stringRes: Int, val name: String) : ISearchable {
    override val searchText: String get() {
        return name
    }

    /**
     * The string resource id doubles as the search id.
     */
    override val searchId: Long? get() {
        return stringRes.toLong()
    }

    /**
     * Every word must appear in the lowercased name: "red deer" matches "Red Deer" but not "Red
     * Fox".
     */
    override fun containsQuery(rawQuery: String): Boolean {
        var query: String = rawQuery
        query = query.trim().lowercase(Locale.getDefault())
        if (query.isEmpty()) return true
        // Repeated spaces leave empty parts, which are contained in any name and so never reject a
        // match.
        val parts = query.split(" ")
        for (part in parts){
            if (!name.lowercase(Locale.getDefault()).contains(part))
                return false
        }
        return true
    }
}
