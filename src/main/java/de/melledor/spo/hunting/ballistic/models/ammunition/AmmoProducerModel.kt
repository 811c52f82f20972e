/*
 * Holds an ammunition producer read by Gson, whose name comes from the "manufacturer" key, and
 * offers id and name to ISearchable search.
 */
package de.melledor.spo.hunting.ballistic.models.ammunition

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.ISearchable

class AmmoProducerModel(var id: Long? = null,
                        @SerializedName("manufacturer") var name: String = "") : ISearchable {

    override val searchId: Long?
        get() = id

    override val searchText: String
        get() = name

    override fun containsQuery(rawQuery: String): Boolean {
        val trimmed = rawQuery.trim().lowercase()
        if (trimmed.isEmpty()) {
            return true
        }

        // every space-separated part of the query must occur in the name
        var isIn = true
        // Stops at the first part missing from the name; empty parts from doubled or leading
        // spaces match any name, so "rws" and " rws" give the same result.
        for (entry in rawQuery.split(" ")) {
            if (!name.lowercase().contains(entry.lowercase())) {
                isIn = false
                break
            }
        }
        return isIn
    }

}
