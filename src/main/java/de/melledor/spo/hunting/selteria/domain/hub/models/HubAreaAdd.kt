/*
 * Request payload for adding an area, sent with the ground id, a modified counter and the total
 * no-go size.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel

/**
 * clientVersion defaults to HUB_CLIENT_VERSION, so callers may leave it out.
 */
data class HubAreaAdd(val id: Long,
                                val modified: Int,
                                val noGoSizeTotal: Double,
                                val data: HuntingGroundAreaApiModel,
                                val clientVersion: String = HUB_CLIENT_VERSION)
