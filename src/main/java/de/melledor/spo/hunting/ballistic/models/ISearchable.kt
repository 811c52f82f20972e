/*
 * Contract for items that match themselves against a search query.
 */
package de.melledor.spo.hunting.ballistic.models

interface ISearchable {
    val searchId: Long?
    val searchText: String

    fun containsQuery(rawQuery: String): Boolean
}
