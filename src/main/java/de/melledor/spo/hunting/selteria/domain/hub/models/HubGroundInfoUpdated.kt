/*
 * Carries HubGroundInfo with both previousModified and modified, so a reader can compare the two
 * values.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubGroundInfoUpdated(
    val id: Long,
    val previousModified: Int,
    val modified: Int,
    val data: HubGroundInfo
)
