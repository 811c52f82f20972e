/*
 * Pairs a user with a hunting-ground permission level, and equality compares both.
 */
package de.melledor.spo.hunting.selteria.domain.models

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.shared.models.UserInfoModel

data class HuntingGroundMemberModel(val member: UserInfoModel, val permission: HuntingGroundPermissionModel) {
    companion object {
        /**
         * Shortcut for the Owner permission, and any other permission needs the constructor.
         */
        fun owner(member: UserInfoModel): HuntingGroundMemberModel {
            return HuntingGroundMemberModel(member, HuntingGroundPermissionModel.Owner)
        }
    }
}
