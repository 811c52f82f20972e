package de.melledor.spo.hunting.diary.activities

import de.melledor.spo.hunting.ballistic.models.ISearchable

class RiffleScopeName
(override val searchId: Long?, override val searchText: String) : ISearchable {
    override fun containsQuery(rawQuery: String): Boolean {
        val query = rawQuery.trim().lowercase()
        if (query.isEmpty()) {
            return true
        }

        // every word of the query has to be part of the name
        val filters = query.split(" ")
        // Repeated spaces leave empty words, which every name contains, so they never reject a
        // match.
        return filters.firstOrNull { !searchText.lowercase().contains(it) } == null
    }
}
