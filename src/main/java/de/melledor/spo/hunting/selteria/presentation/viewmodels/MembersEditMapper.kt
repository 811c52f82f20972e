/*
 * Acts as an RxJava mapping function whose behaviour is chosen by caseIndex. Case 0 turns a
 * hunting ground into a lookup of friends. Any other case saves the members that have a permission
 * assigned and yields the resulting ground, or null when no ground arrived.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import io.reactivex.Single
import io.reactivex.functions.Function

class MembersEditMapper(
		val viewModel: HuntingGroundMembersEditViewModel,
		val caseIndex: Int
) : Function<Any, Any> {
	override fun apply(value: Any): Any = when (caseIndex) {
		0 -> (value as HuntingGroundModel).let { model ->
			viewModel.userFriendsService.getFriends()
				.map(FriendMembersMapper(model))
		}
		else -> (value as HuntingGroundModel?)?.let { model ->
			viewModel.run {
				// Read once here and passed to CurrentMembersMapper for every member that passes
				// the filter.
				val permission = selectedPermission.getFieldValue()
				selteRiaService.addMembers(
					model,
					members.asSequence()
						.filter(PermissionAssignedFilter)
						.mapNotNull(CurrentMembersMapper(viewModel, permission))
						.toList()
				)
					.flatMap(SaveMembersMapper(viewModel)::invoke)
			}
		} ?: Single.just<HuntingGroundModel?>(null)
	}
}
