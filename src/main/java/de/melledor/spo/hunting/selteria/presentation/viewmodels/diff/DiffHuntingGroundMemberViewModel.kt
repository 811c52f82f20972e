/*
 * Tells the diffing list when two member view models stand for the same member and when their
 * shown state is unchanged. Identity is the member id, and content is the member together with the
 * current permission value.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels.diff

import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel
import de.melledor.spo.hunting.shared.tools.DiffObservableList

class DiffHuntingGroundMemberViewModel : DiffObservableList.Callback<HuntingGroundMemberViewModel> {

    override fun areItemsTheSame(oldItem: HuntingGroundMemberViewModel, newItem: HuntingGroundMemberViewModel): Boolean {
        val oldVm = oldItem as HuntingGroundMemberViewModel?
        val newVm = newItem as HuntingGroundMemberViewModel?

        return oldVm?.member?.id == newVm?.member?.id
    }

    override fun areContentsTheSame(oldItem: HuntingGroundMemberViewModel, newItem: HuntingGroundMemberViewModel): Boolean {
        val oldVm = oldItem as HuntingGroundMemberViewModel?
        val newVm = newItem as HuntingGroundMemberViewModel?

        val oldPermission = oldVm?.permissionField?.get()
        val newPermission = newVm?.permissionField?.get()
        // The permission is read live from the field, so a permission change alone counts as
        // changed content even when the member objects are equal.
        val permissionEquals = oldPermission == newPermission

        return permissionEquals && oldVm?.member == newVm?.member
    }
}
