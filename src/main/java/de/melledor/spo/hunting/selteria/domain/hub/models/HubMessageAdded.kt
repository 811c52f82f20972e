/*
 * Carries an id, one message model and two Long values, previousModified and modified, with no
 * ordering between them enforced here.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMessageApiModel

data class HubMessageAdded(val id: Long, val previousModified: Long, val modified: Long, val data: HuntingGroundMessageApiModel)
