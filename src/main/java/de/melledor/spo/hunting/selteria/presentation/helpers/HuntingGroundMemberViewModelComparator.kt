/*
 * Sorts member view models by permission rank, then by last name.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.presentation.viewmodels.HuntingGroundMemberViewModel

class HuntingGroundMemberViewModelComparator: Comparator<HuntingGroundMemberViewModel> {

	val permissionComparator = HuntingGroundPermissionComparator()


	override fun compare(vm1: HuntingGroundMemberViewModel, vm2: HuntingGroundMemberViewModel): Int {
		// Ties in the permission comparison fall through to String.compareTo on lastName, which is
		// case-sensitive, e.g. two Editors named Adler and Berg give Adler first.
		return vm1.permissionField.getFieldValue().let { p1 ->
			vm2.permissionField.getFieldValue().let { p2 ->
				permissionComparator.compare(p1, p2).takeIf { it != 0 }
					?: vm1.member.lastName.compareTo(vm2.member.lastName)
			}
		}
	}
}
