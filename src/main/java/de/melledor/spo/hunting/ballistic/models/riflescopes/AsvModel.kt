/*
 * Describes an ASV with its id, subtype, click value and recommended sight-in distances in metric
 * and imperial units. Its display text comes from the subtype, and equality and hashing consider
 * only the subtype, so two models with different ids or distances count as the same ASV in sets
 * and maps.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import androidx.annotation.StringRes

import at.melledor.ballistik_czso.common.MoaAkaDropClickName
import at.melledor.ballistik_czso.shared.IStringResTextable

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum

import java.io.Serializable

@Suppress("unused")
data class AsvModel(
    @field:SerializedName("asvId")
    @JvmField
    var asvId: Long?,
    @field:SerializedName("name")
    @JvmField
    var asvSubtype: AsvEnum,
    @JvmField
    var moa: MoaAkaDropClickName?,
    @field:SerializedName("recommendedSightInDistanceMetric")
    var recommendedSidMetric: Double,
    @field:SerializedName("recommendedSightInDistanceImperial")
    var recommendedSidImperial: Double
) : Serializable,
    IStringResTextable {
    /**
     * Delegates to the subtype, so the text never depends on id or distances.
     */
    @StringRes
    override fun getText(): Int {
        return asvSubtype.getText()
    }

    /**
     * Overrides the data-class equality to compare asvSubtype alone, ignoring asvId, moa and both
     * distances.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false//null == obj
        if (other === this)
            return true//обект самому себе
        return if (other !is AsvModel)
            false//различные типы, нет эквивалентности
        else asvSubtype == other.asvSubtype
    }

    /**
     * Hashes only asvSubtype so that equal models always share a hash code.
     */
    override fun hashCode(): Int {
        return asvSubtype.hashCode()
    }

}
