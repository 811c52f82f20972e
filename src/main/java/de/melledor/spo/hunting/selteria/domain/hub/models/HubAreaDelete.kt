/*
 * Delete request payload whose data field is the Int area index.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubAreaDelete(
    val id: Long,
    val modified: Int,
    val noGoSizeTotal: Double,
    val data: Int,
    val clientVersion: String = HUB_CLIENT_VERSION
)
