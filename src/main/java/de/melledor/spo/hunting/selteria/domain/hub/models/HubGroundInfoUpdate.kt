/*
 * Wraps a HubGroundInfo with an id and modified value, and clientVersion defaults to
 * HUB_CLIENT_VERSION.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubGroundInfoUpdate(
    val id: Long,
    val modified: Int,
    val data: HubGroundInfo,
    val clientVersion: String = HUB_CLIENT_VERSION
)
