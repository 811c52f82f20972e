/*
 * Base for id-and-name groups exposed to search; a null name searches as empty text.
 */
package de.melledor.spo.hunting.shared.models

import de.melledor.spo.hunting.ballistic.models.ISearchable

abstract class GroupModel : ISearchable {

    abstract val id: Long

    abstract val name: String?

    override val searchId: Long?
        get() = id

    override val searchText: String
        get() = name ?: ""

    /**
     * Accepts every query, whatever its text.
     */
    override fun containsQuery(rawQuery: String): Boolean = true
}
