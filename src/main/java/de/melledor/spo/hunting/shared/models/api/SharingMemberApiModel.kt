/*
 * Pairs a user from the API with that user's sharing permission.
 */
package de.melledor.spo.hunting.shared.models.api

import de.melledor.spo.hunting.shared.models.sharing.SharingPermissionModel

/**
 * Permission falls back to Viewer when a Kotlin caller omits it.
 */
data class SharingMemberApiModel(
    val member: UserInfoApiModel,
    val permission: SharingPermissionModel = SharingPermissionModel.Viewer
)
