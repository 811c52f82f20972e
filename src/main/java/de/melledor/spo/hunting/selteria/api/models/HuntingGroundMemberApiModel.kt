/*
 * Pairs a user with their permission in a hunting ground; both may be null.
 */
package de.melledor.spo.hunting.selteria.api.models

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.shared.models.api.UserInfoApiModel

data class HuntingGroundMemberApiModel(
    val member: UserInfoApiModel?,
    val permission: HuntingGroundPermissionModel?
)
