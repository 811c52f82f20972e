/*
 * Holds an id and one message model, and clientVersion falls back to HUB_CLIENT_VERSION when a
 * caller omits it.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMessageApiModel

data class HubMessageAdd(val id: Long, val data: HuntingGroundMessageApiModel, val clientVersion: String = HUB_CLIENT_VERSION)
