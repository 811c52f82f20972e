/*
 * Builds one member view model per friend, taking the permission that friend already holds in the
 * given group, matched by id, and returns the list sorted by
 * HuntingGroundMemberViewModelComparator.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundMemberViewModelComparator
import de.melledor.spo.hunting.profile.tabs.friends.models.domain.UserFriendsModel

class FriendMembersMapper(private val group: HuntingGroundModel?) :
    (UserFriendsModel) -> List<HuntingGroundMemberViewModel> {

    override fun invoke(model: UserFriendsModel): List<HuntingGroundMemberViewModel> {
        return model.friends
            .map { friend ->
                HuntingGroundMemberViewModel(
                    member = friend,
                    permision = group?.let { group ->
                        group.members.firstOrNull { it.member.id == friend.id }?.permission
                    }
                )
            }
            .sortedWith(HuntingGroundMemberViewModelComparator())
    }
}
