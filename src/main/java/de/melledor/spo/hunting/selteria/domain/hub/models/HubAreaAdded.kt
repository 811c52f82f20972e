/*
 * Payload of an area-added event; unlike HubAreaAdd it carries previousModified beside modified
 * and has no clientVersion.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundAreaApiModel

data class HubAreaAdded(val id: Long,
                              val previousModified: Int,
                              val modified: Int,
                              val noGoSizeTotal: Double,
                              val data: HuntingGroundAreaApiModel)
