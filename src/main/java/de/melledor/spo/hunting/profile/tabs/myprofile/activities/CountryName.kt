/*
 * Makes a country a searchable item. The display name is the search text, the name resource id
 * serves as the search id, and queries match case-insensitively word by word.
 */
package de.melledor.spo.hunting.profile.tabs.myprofile.activities

import de.melledor.spo.hunting.ballistic.models.ISearchable
import java.util.Locale

class CountryName(val nameRes: Int, val name: String, val code: String) : ISearchable {
    override val searchText: String get() {
        return name
    }

    override val searchId: Long? get() {
        return nameRes.toLong()
    }

    override fun containsQuery(rawQuery: String): Boolean {
        val query = rawQuery.trim().lowercase(Locale.getDefault())

        if (query.isEmpty()) return true

        // every space-separated word of the query has to occur in the name
        val splitWords = query.split(" ").toTypedArray()
        for (splitWord in splitWords) {
            // For example, "new zea" matches "New Zealand". Consecutive spaces produce empty
            // words, and an empty word always matches.
            if (!this.name.lowercase(Locale.getDefault()).contains(splitWord)) {
                return false
            }
        }
        return true
    }
}
