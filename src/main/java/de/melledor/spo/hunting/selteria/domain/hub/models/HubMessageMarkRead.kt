/*
 * Holds a Long id; clientVersion falls back to HUB_CLIENT_VERSION when the caller omits it.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubMessageMarkRead(
    val id: Long,
    val clientVersion: String = HUB_CLIENT_VERSION
)
