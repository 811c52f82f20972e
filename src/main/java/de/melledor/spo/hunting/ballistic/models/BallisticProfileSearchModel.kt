package de.melledor.spo.hunting.ballistic.models

class BallisticProfileSearchModel(
        val id: Long,
        val name: String): ISearchable {
    override val searchId: Long get() = id
    override val searchText: String get() = name

    /**
     * A blank or whitespace-only query matches every profile, and the matching is case-sensitive.
     */
    override fun containsQuery(rawQuery: String): Boolean {
        val query = rawQuery.trim()
        return if (query.isEmpty()) true else {
            // Every non-empty space-separated part of the untrimmed query is matched on its own
            rawQuery.split(" ").filter { it.isNotEmpty() }.any { searchText.contains(it) }
        }
    }
}
