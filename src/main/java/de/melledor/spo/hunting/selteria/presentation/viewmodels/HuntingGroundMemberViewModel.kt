/*
 * Wraps a user together with an observable permission for a ground's member list. fromModel builds
 * one from a HuntingGroundMemberModel, and the domain permission is converted to the presentation
 * HuntingGroundPermission through map().
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableField

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission
import de.melledor.spo.hunting.selteria.presentation.models.consts.map
import de.melledor.spo.hunting.shared.models.UserInfoModel

class HuntingGroundMemberViewModel(val member: UserInfoModel, permision: HuntingGroundPermissionModel?) {
    companion object {}

    /**
     * A null permission leaves the field holding null.
     */
    val permissionField = ObservableField<HuntingGroundPermission>().apply {
        setFieldValue(if (permision != null) permision.map() else null) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HuntingGroundMemberViewModel) return false

        // Compares the member and the field's current value at call time, so two wrappers stop
        // being equal once either permission is changed.
        return member == other.member && permissionField.getFieldValue() == other.permissionField.getFieldValue()
    }
}

fun HuntingGroundMemberModel.fromModel(): HuntingGroundMemberViewModel {
    return HuntingGroundMemberViewModel(member, permission)
}
