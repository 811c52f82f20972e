/*
 * Pairs a reticle's identifiers and display name with a Reticle type, built from a
 * ReticleInfoModel through the companion factory.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import com.google.gson.annotations.SerializedName

import de.melledor.spo.hunting.ballistic.models.constants.Reticle

/**
 * Reticle information.
 *
 * @param id - matched as typeId in [RiflescopeDatabaseModel.getReticleInfo].
 */
data class ReticleModel (
    val id: Long,
    val reticleId: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("reticle") val reticle: Reticle
) {
    /**
     * Mixes all four properties with multiplier 31 so that equal models hash alike; a null
     * reticleId contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (reticleId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + reticle.hashCode()
        return result
    }

    companion object {
        /**
         * Copies id and reticleId unchanged and turns a null name into an empty string, because
         * name is non-null here.
         */
        fun fromReticleInfo(
            infoModel: ReticleInfoModel,
            reticleType: Reticle
        ): ReticleModel? {
            return ReticleModel(
                /* id = */ infoModel.id,
                /* reticleId = */ infoModel.reticleId,
                /* name = */ infoModel.name.orEmpty(),
                /* reticle = */ reticleType
            )
        }
    }
}
