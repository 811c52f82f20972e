/*
 * Has the same shape as HubGroundTransferred: a Long id plus a non-null HuntingGroundApiModel
 * payload.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel

data class HubGroundUpdated(val id : Long, val data : HuntingGroundApiModel)
