/*
 * Derives observable edit and management flags for a hunting ground from the current member's
 * permission and an allAccess switch. updatePermissions stores both inputs and then recomputes
 * every flag from them, so it must be called before the flags mean anything: until then all nine
 * stay false, even though allAccess itself starts as true. The flags are ObservableBoolean
 * instances so bound views can read them.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import androidx.databinding.ObservableBoolean
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import javax.inject.Inject

class HuntingGroundPermissionHelper @Inject constructor() {
    var member: HuntingGroundMemberModel? = null
    /**
     * Starts true but has no effect on the flags until updatePermissions runs and overwrites it.
     */
    var allAccess = true

    val canEdit: ObservableBoolean = ObservableBoolean(false)
    val canManageMembers: ObservableBoolean = ObservableBoolean(false)
    val canDelete: ObservableBoolean = ObservableBoolean(false)
    val canEditPoints: ObservableBoolean = ObservableBoolean(false)
    val canEditMarkers: ObservableBoolean = ObservableBoolean(false)
    val canEditBounds: ObservableBoolean = ObservableBoolean(false)
    val canEditSettings: ObservableBoolean = ObservableBoolean(false)
    val canEditHolders: ObservableBoolean = ObservableBoolean(false)
    val isReadOnly: ObservableBoolean = ObservableBoolean(false)

    fun updatePermissions(member: HuntingGroundMemberModel?, allAccess: Boolean) {
        this.member = member
        this.allAccess = allAccess
        member?.permission
        // Owner-only rights: with a null member the permission comparison is false, so only
        // allAccess can grant them.
        canManageMembers.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner)
        canDelete.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner)
        // Granted to Owner or Editor, or to anyone when allAccess is true; the same rule holds for
        // markers, bounds, settings and holders below.
        canEditPoints.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner || this.member?.permission == HuntingGroundPermissionModel.Editor)
        canEditMarkers.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner || this.member?.permission == HuntingGroundPermissionModel.Editor)
        canEditBounds.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner || this.member?.permission == HuntingGroundPermissionModel.Editor)
        canEditSettings.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner || this.member?.permission == HuntingGroundPermissionModel.Editor)
        canEditHolders.setBooleanValue(this.allAccess || this.member?.permission == HuntingGroundPermissionModel.Owner || this.member?.permission == HuntingGroundPermissionModel.Editor)
        // Depends only on allAccess, not on the member's role, so allAccess false with an Owner
        // member gives isReadOnly true and canDelete true together.
        isReadOnly.setBooleanValue(!this.allAccess)
        // Ignores allAccess: allAccess true with a null member makes every other edit flag true
        // but leaves canEdit false.
        canEdit.setBooleanValue(this.member?.permission == HuntingGroundPermissionModel.Owner || this.member?.permission == HuntingGroundPermissionModel.Editor)
    }
}
