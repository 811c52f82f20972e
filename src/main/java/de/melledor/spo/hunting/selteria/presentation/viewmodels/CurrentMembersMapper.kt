/*
 * Turns a member view model into its domain model and rewrites the result only when that member
 * holds the Owner permission, using the permission given at construction.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission
import de.melledor.spo.hunting.selteria.presentation.models.consts.map

class CurrentMembersMapper(
    private val viewModel: HuntingGroundMembersEditViewModel,
    private val permission: HuntingGroundPermission?
) : (HuntingGroundMemberViewModel) -> HuntingGroundMemberModel? {

    override fun invoke(value: HuntingGroundMemberViewModel): HuntingGroundMemberModel? {
        val member = HuntingGroundMembersEditViewModel.toMemberModel(viewModel, value)
        return when (member.permission) {
            // For the owner, a null constructor permission gives a null result, and a Viewer
            // permission turns the Owner entry into a Viewer entry; every other member passes
            // through as built.
            HuntingGroundPermissionModel.Owner ->
                permission?.let { member.copy(permission = it.map()) }
            else ->
                member
        }
    }
}
