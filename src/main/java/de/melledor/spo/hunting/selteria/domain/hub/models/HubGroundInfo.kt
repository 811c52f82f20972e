/*
 * Bundles a name, notes and total ground size, with clientVersion defaulting to
 * HUB_CLIENT_VERSION.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubGroundInfo(
    val name: String,
    val notes: String,
    val groundSizeTotal: Double,
    val clientVersion: String = HUB_CLIENT_VERSION
)
