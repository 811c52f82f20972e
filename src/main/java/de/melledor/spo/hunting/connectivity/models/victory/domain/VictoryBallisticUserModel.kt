/*
 * Ballistic user profile that text search can find: the id serves as search id, and the name, or
 * an empty string when null, as search text.
 */
package de.melledor.spo.hunting.connectivity.models.victory.domain

import at.melledor.ballistik_czso.consts.BallisticBC

import de.melledor.spo.hunting.ballistic.models.ISearchable

data class VictoryBallisticUserModel(
    val id: Long,
    val name: String?,
    val bc: Float,
    val v0: Float,
    val gx: BallisticBC,
    val sightInRange: Float,
    val scopeHeight: Float,
    val clicks: Float,
    val positionInDevice: Int,
) : ISearchable {
    override val searchId: Long? get() = this.id

    override val searchText: String
        get() = name ?: ""

    /**
     * The query is trimmed and lowercased, so "  Long Range " matches the name "Longbow" through
     * the word "long"; a profile without a name matches no non-empty word.
     */
    override fun containsQuery(rawQuery: String): Boolean {
        val query = rawQuery.trim().lowercase()

        // A blank or whitespace-only query matches every profile.
        if (query.isEmpty()) {
            return true
        }

        // Matches if any non-empty space-separated word occurs in the name.
        return query.split(" ").filter { it.isNotEmpty() }.any {
            searchText.lowercase().contains(it)
        }
    }
}
