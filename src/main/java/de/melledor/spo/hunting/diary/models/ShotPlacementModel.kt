/*
 * Searchable shot placement entry for ISearchable lists.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.ballistic.models.ISearchable

data class ShotPlacementModel(val id: Long, val name: String) : ISearchable {
    override val searchId: Long get() {
        return this.id
    }

    override val searchText: String get() {
        return this.name
    }

    override fun containsQuery(rawQuery: String): Boolean {
        // A blank query matches every entry.
        if (rawQuery.trim().isEmpty()) return true

        // Splits on spaces only; empty pieces from repeated spaces are dropped.
        val parts = rawQuery.split(" ").filter { it.isNotEmpty() }

        // Matches if any word occurs in the name, ignoring case: "left heart" matches both "Left
        // shoulder" and "Heart".
        return if (parts.isNotEmpty()) {
            parts.any { part ->
                this.name.contains(part, true)
            }
        } else false
    }
}
