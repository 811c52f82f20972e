/*
 * Pairs a Long id with a Long payload; clientVersion defaults to HUB_CLIENT_VERSION if omitted.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubPoiDelete(
    val id: Long,
    val data: Long,
    val clientVersion: String = HUB_CLIENT_VERSION
)
