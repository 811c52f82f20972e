/*
 * Pairs a member id with a permission for that member; neither may be null.
 */
package de.melledor.spo.hunting.selteria.api.models

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel

data class HuntingGroundMemberUpdateModel(
    val memberId: String,
    val permission: HuntingGroundPermissionModel
)
