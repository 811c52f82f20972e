/*
 * Riflescope of type Other that carries only the editable sighting values and an optional name.
 * Id, ASV, ASV id and reticle always read as null, and the type is always Other.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import at.melledor.ballistik_czso.common.MoaAkaDropClickName

import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType

/**
 * Defaults give sighting height 50.0, sight distance 100.0, state false and no click value when
 * the caller passes nothing.
 */
class OtherRiflescopeModel(
    override var sightingHeight: Double = 50.0,
    override var sightDistance: Double = 100.0,
    override var sightDistanceState: Boolean = false,
    override var moa: MoaAkaDropClickName? = null,
    private val riflescopeName: String? = null
) : IBallisticRiflescope {

    override val id: Long?
        get() = null
    /**
     * Narrows the nullable interface property: a missing name reads as an empty string.
     */
    override val name: String
        get() = riflescopeName ?: ""
    override val asv: AsvEnum?
        get() = null
    override val asvId: Long?
        get() = null
    override val reticle: ReticleInfoModel?
        get() = null
    override val type: BallisticScopeType
        get() = BallisticScopeType.Other

}
