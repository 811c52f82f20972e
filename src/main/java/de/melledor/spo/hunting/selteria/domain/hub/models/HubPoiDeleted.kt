/*
 * Holds a Long id, a Long payload and two Int values, previousModified and modified.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubPoiDeleted(
    val id: Long,
    val previousModified: Int,
    val modified: Int,
    val data: Long
)
