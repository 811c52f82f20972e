/*
 * Sends an id, modified value, total ground size and a list of HuntingGroundAreaPoint, and
 * clientVersion defaults to HUB_CLIENT_VERSION when not passed.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundAreaPoint

data class HubGroundPointsUpdate(
    val id: Long,
    val modified: Int,
    val groundSizeTotal: Double,
    val data: List<HuntingGroundAreaPoint>,
    val clientVersion: String = HUB_CLIENT_VERSION
)
