/*
 * Pairs a Long id with a single HuntingGroundApiModel as its required, non-null payload.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundApiModel

data class HubGroundTransferred(val id : Long, val data : HuntingGroundApiModel)
