/*
 * Represents one riflescope in a searchable catalogue, holding its ASV and reticle lists. Search
 * code filters by name through containsQuery, getAsv and getReticleInfo look up single entries in
 * those lists, and getModelDetails reports which kinds of detail the scope has.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.ISearchable
import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum

import java.io.Serializable

class RiflescopeDatabaseModel(
    val id: Long,
    val orderId: Int,
    @SerializedName("riflescope") val name: String,
    @SerializedName("asv") val asvs: List<AsvModel>,
    @SerializedName("reticles") val reticles: List<ReticleInfoModel>
) : ISearchable, Serializable {
    /**
     * Not a constructor parameter, so it starts at 5.0 and has to be set separately.
     */
    var sightAltitude: Double = 5.0

    override val searchId: Long?
        get() = id

    override val searchText: String
        get() = name

    /**
     * A blank query matches everything; with the name "Alpha 3-12x56", the query "alpha 56"
     * matches but "alpha 50" fails on its second word.
     */
    override fun containsQuery(rawQuery: String): Boolean {
        if (rawQuery.isBlank())
            return true

        // every space-separated word of the query must occur in the name
        val queries = rawQuery.trim().split(" ")
        for (query in queries) {
            val containsQueryText = name.contains(query, ignoreCase = true)
            if (!containsQueryText)
                return false
        }

        return true;
    }

    fun getAsv (type: AsvEnum?): AsvModel? = asvs.firstOrNull { type == it.asvSubtype }

    /**
     * Asv comes before Reticle when both lists have entries; an empty array means neither list has
     * any.
     */
    fun getModelDetails (): Array<RiflescopeModel> {
        val details: MutableList<RiflescopeModel> = mutableListOf()

        if (!this.asvs.isNullOrEmpty())
            details.add(RiflescopeModel.Asv)

        if (!this.reticles.isNullOrEmpty())
            details.add(RiflescopeModel.Reticle)

        return details.toTypedArray()
    }

    /**
     * A non-null reticleId takes precedence and is compared with each entry's reticleId; only when
     * it is null is typeId compared with id, so a null typeId then finds nothing.
     */
    fun getReticleInfo(reticleId: Long?, typeId: Long?): ReticleInfoModel? {
        return when {
            reticleId != null -> reticles.firstOrNull { it.reticleId == reticleId }
            else -> reticles.firstOrNull { it.id == typeId }
        }
    }
}
