/*
 * Holds an id and a client version, which defaults to HUB_CLIENT_VERSION when omitted.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubEventsUnsubscribe(
    val id: Long,
    val clientVersion: String = HUB_CLIENT_VERSION
)
