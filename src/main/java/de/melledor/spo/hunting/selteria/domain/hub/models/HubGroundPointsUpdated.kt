/*
 * Reports a list of HuntingGroundAreaPoint with an id, total size, and both previousModified and
 * modified, and has no clientVersion field.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint

data class HubGroundPointsUpdated(
    val id: Long,
    val previousModified: Int,
    val modified: Int,
    val groundSizeTotal: Double,
    val data: List<HuntingGroundAreaPoint>
)
