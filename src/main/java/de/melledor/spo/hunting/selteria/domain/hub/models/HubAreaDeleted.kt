/*
 * Value holder: an id, two Int modification stamps, a Double total and an Int payload.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubAreaDeleted(
    val id: Long,
    val previousModified: Int,
    val modified: Int,
    val noGoSizeTotal: Double,
    val data: Int
)
