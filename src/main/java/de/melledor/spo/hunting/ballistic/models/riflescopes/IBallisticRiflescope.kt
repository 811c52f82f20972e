/*
 * Common shape of a riflescope for ballistic use: identity, ASV enum and id, click value, sighting
 * height, sight distance with its state flag, reticle info and scope type.
 */
package de.melledor.spo.hunting.ballistic.models.riflescopes

import at.melledor.ballistik_czso.common.MoaAkaDropClickName

import de.melledor.spo.hunting.ballistic.models.constants.AsvEnum
import de.melledor.spo.hunting.ballistic.models.constants.BallisticScopeType

interface IBallisticRiflescope {
    val id: Long?
    val name: String?
    val asv: AsvEnum?
    val asvId: Long?
    val moa: MoaAkaDropClickName?
    val sightingHeight: Double
    /**
     * sightDistanceState is a separate flag kept next to the distance value.
     */
    val sightDistance: Double
    val sightDistanceState: Boolean
    val reticle: ReticleInfoModel?
    val type: BallisticScopeType?
}
