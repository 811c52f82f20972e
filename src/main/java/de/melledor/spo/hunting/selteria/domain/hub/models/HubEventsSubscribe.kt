/*
 * Value holder of an id; clientVersion defaults to HUB_CLIENT_VERSION when omitted.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubEventsSubscribe(
    val id: Long,
    val clientVersion: String = HUB_CLIENT_VERSION
)
