/*
 * Holds a Long id, a HuntingGroundPoiApiModel payload and two Int values, previousModified and
 * modified.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundPoiApiModel

data class HubPoiAdded(
    val id: Long,
    val previousModified: Int,
    val modified: Int,
    val data: HuntingGroundPoiApiModel
)
