/*
 * Converts permission levels between the presentation and domain layers in both directions, each
 * constant to its same-named counterpart. Neither when expression has an else branch, so adding a
 * level to either enum stops compilation until it is mapped here. Mapping a value to the other
 * layer and back returns the original value.
 */
@file:JvmName("HuntingGroundPermissionKt")

package de.melledor.spo.hunting.selteria.presentation.models.consts

import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel

/**
 * Maps presentation permissions to domain permissions.
 */
fun HuntingGroundPermission.map(): HuntingGroundPermissionModel {
    return when (this) {
        HuntingGroundPermission.Owner -> HuntingGroundPermissionModel.Owner
        HuntingGroundPermission.Editor -> HuntingGroundPermissionModel.Editor
        HuntingGroundPermission.Viewer -> HuntingGroundPermissionModel.Viewer
    }
}

/**
 * Maps domain permissions to presentation permissions.
 */
fun HuntingGroundPermissionModel.map(): HuntingGroundPermission {
    return when (this) {
        HuntingGroundPermissionModel.Owner -> HuntingGroundPermission.Owner
        HuntingGroundPermissionModel.Editor -> HuntingGroundPermission.Editor
        HuntingGroundPermissionModel.Viewer -> HuntingGroundPermission.Viewer
    }
}
