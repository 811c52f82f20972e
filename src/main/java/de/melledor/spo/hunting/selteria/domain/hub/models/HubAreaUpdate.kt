/*
 * Value holder that carries an area API model with its id, stamp and total; clientVersion falls
 * back to HUB_CLIENT_VERSION when omitted.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel

data class HubAreaUpdate(
    val id: Long,
    val modified: Int,
    val noGoSizeTotal: Double,
    val data: HuntingGroundAreaApiModel,
    val clientVersion: String = HUB_CLIENT_VERSION
)
