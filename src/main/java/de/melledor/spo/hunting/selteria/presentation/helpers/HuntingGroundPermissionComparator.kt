/*
 * Ranks permissions Owner, Editor, Viewer, then any other value, null included.
 */
package de.melledor.spo.hunting.selteria.presentation.helpers

import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission

class HuntingGroundPermissionComparator : Comparator<HuntingGroundPermission?> {

	override fun compare(p1: HuntingGroundPermission?, p2: HuntingGroundPermission?): Int {
		return comparePermissions(p1, p2)
	}

	companion object {
		fun comparePermissions(p1: HuntingGroundPermission?, p2: HuntingGroundPermission?): Int {
			// Checks run in pairs so the argument found higher wins, e.g. (Viewer, null) gives -1
			// and (null, Viewer) falls to else and gives 1; equal values, two nulls too, give 0.
			return when {

				p1 == p2 -> 0
				p1 == HuntingGroundPermission.Owner -> -1
				p2 == HuntingGroundPermission.Owner -> 1

				p1 == HuntingGroundPermission.Editor -> -1
				p2 == HuntingGroundPermission.Editor -> 1
				p1 == HuntingGroundPermission.Viewer -> -1
				else -> 1
			}
		}
	}
}
