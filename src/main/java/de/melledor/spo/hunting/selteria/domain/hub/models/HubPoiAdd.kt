/*
 * Pairs a Long id with a HuntingGroundPoiApiModel payload; clientVersion defaults to
 * HUB_CLIENT_VERSION unless it is passed explicitly.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundPoiApiModel

data class HubPoiAdd(
    val id: Long,
    val data: HuntingGroundPoiApiModel,
    val clientVersion: String = HUB_CLIENT_VERSION
)
