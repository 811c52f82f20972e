/*
 * Adapts a riflescope database record, its reticle info and an ASV model to IBallisticRiflescope.
 * Apart from the constant type, each override is a getter that reads the constructor properties on
 * every access, so nothing is cached.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import at.melledor.ballistik_czso.common.MoaAkaDropClickName

import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType

import kotlin.jvm.JvmField

import timber.log.Timber

data class MelledorRiflescopeModel(
    val riflescope : RiflescopeDatabaseModel?,
    @JvmField
    val reticleInfo : ReticleInfoModel?,
    val asvModel : AsvModel?,
    var sightInDistance : Double,
    override var sightDistanceState : Boolean,
    override var sightingHeight : Double,
) : IBallisticRiflescope {

    /**
     * Reads sightInDistance on each access, so reassigning that var changes the reported distance.
     */
    override val sightDistance: Double
        get() = sightInDistance

    override val id: Long?
        get() = riflescope?.id

    /**
     * Falls back to an empty string when there is no database record.
     */
    override val name: String
        get() = riflescope?.name ?: ""

    override val type: BallisticScopeType?
        get() = BallisticScopeType.MelledorScope

    /**
     * Reticle MOA wins over the ASV one; only when both are null is an error logged and null
     * returned.
     */
    override val moa: MoaAkaDropClickName?
        get() = reticleInfo?.moa ?: asvModel?.moa
        ?: run {
            Timber.e("Wrong data")
            null
        }

    override val reticle: ReticleInfoModel?
        get() = reticleInfo

    override val asv: AsvEnum?
        get() = asvModel?.asvSubtype

    override val asvId: Long?
        get() = asvModel?.asvId
}
