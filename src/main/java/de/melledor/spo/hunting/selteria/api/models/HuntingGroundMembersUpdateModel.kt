/*
 * Wraps a list of member permission updates in one object.
 */
package de.melledor.spo.hunting.selteria.api.models

data class HuntingGroundMembersUpdateModel(
    val members: List<HuntingGroundMemberUpdateModel>
)
