/*
 * A searchable hunting ground that exposes its id and name through ISearchable and carries a POI
 * count and boundary points.
 */
package de.melledor.spo.hunting.diary.models

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint

class DiaryHuntingGroundModel(
    val id: Long,
    val name: String,
    val poisCount: Int,
    val points: List<HuntingGroundAreaPoint>
) : ISearchable {
    override val searchId: Long
        get() = id
    override val searchText: String
        get() = name

    /**
     * A blank query matches every ground; otherwise any space-separated word found in the name,
     * ignoring case, is a match, so "north wood" matches "Northfield".
     */
    override fun containsQuery(rawQuery: String): Boolean {
        if (rawQuery.trim().isEmpty()) return true
        val splitQuery = rawQuery.split(" ").filter { it.isNotEmpty() }
        return splitQuery.any { searchText.contains(it, true) }
    }
}
