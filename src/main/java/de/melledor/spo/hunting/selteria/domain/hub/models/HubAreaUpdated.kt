/*
 * Like HubAreaUpdate, but it keeps previousModified beside modified and has no clientVersion
 * field.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel

data class HubAreaUpdated(
    val id: Long,
    val previousModified: Int,
    val modified: Int,
    val noGoSizeTotal: Double,
    val data: HuntingGroundAreaApiModel
)
