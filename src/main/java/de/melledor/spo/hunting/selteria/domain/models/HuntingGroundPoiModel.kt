package de.melledor.spo.hunting.selteria.domain.models

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPoiCategory
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundViewingDirection

import java.io.Serializable

data class HuntingGroundPoiModel(
    val id: Long,
    val name: String,
    val category: HuntingGroundPoiCategory?,
    val notes: String,
    val useViewingDirection: Boolean,
    val viewingDirection: HuntingGroundViewingDirection?,
    val location: GeoPointModel
) : Serializable, ISearchable {
    /**
     * A new, unsaved point at the given location: id 0, empty name and notes, no category, with
     * the viewing direction on and set to north.
     */
    constructor(location: GeoPointModel) : this(
        0,
        "",
        null,
        "",
        true,
        HuntingGroundViewingDirection.N,
        location
    )

    override val searchId: Long? get() = id
    override val searchText: String get() = name

    // A blank query matches everything; otherwise any space-separated word must occur in the search text.
    override fun containsQuery(rawQuery: String): Boolean {
        if (rawQuery.trim().isEmpty()) {
            return true
        }
        // Matching is case-sensitive. Empty words (from doubled or trailing spaces) are skipped.
        return rawQuery.split(" ").filter { it.isNotEmpty() }.any { searchText.contains(it) }
    }
}
