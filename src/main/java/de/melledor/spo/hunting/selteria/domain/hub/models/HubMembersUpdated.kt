/*
 * Pairs a Long id with a list of member API models, which may be empty.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

import de.melledor.spo.hunting.selteria.api.models.HuntingGroundMemberApiModel

data class HubMembersUpdated(val id : Long, val data: List<HuntingGroundMemberApiModel>)
