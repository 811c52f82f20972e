/*
 * Predicate that keeps members whose permission field is set, the same test the load handler
 * applies.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue

object PermissionAssignedFilter : (HuntingGroundMemberViewModel) -> Boolean {

    override fun invoke(value: HuntingGroundMemberViewModel): Boolean {
        return value.permissionField.getFieldValue() != null
    }
}
