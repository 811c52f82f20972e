/*
 * Wraps a category's numeric API value and display name as a searchable item whose id is the API
 * value and whose text is the name, matched case-insensitively term by term.
 */
package de.melledor.spo.hunting.selteria.presentation.ui.activites

import de.melledor.spo.hunting.ballistic.models.ISearchable
import java.util.Locale

class HuntingGroundPoiCategoryName(val apiValue: Int, private val name: String): ISearchable {

    override val searchId: Long?
        get() = apiValue.toLong()

    override val searchText: String
        get() = name

    override fun containsQuery(rawQuery: String): Boolean {
        val query = rawQuery.trim().lowercase(Locale.getDefault())

        // A blank or whitespace-only query matches every category.
        if (query.isEmpty()) return true

        // Every space-separated term has to occur in the name
        return query.split(" ")
            .all { name.lowercase(Locale.getDefault()).contains(it) }
    }

}
