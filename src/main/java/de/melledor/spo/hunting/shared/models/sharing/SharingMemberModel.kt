/*
 * Pairs a user with a sharing permission, defaulting to Viewer when none is given.
 */
package de.melledor.spo.hunting.shared.models.sharing

import de.melledor.spo.hunting.shared.models.UserInfoModel

data class SharingMemberModel(
    val member: UserInfoModel,
    val permission: SharingPermissionModel = SharingPermissionModel.Viewer
)
