/*
 * Identifies a member by an id string with a permission, Viewer unless stated.
 */
package de.melledor.spo.hunting.shared.models.sharing

data class SharingMemberUpdateModel(
    val memberId: String,
    val permission: SharingPermissionModel = SharingPermissionModel.Viewer
)
