/*
 * Tracks analytics for a save and decides which Single completes it. A Shared event fires when no
 * member held a permission at load but the model now has members. A ChangePermission event fires
 * for each saved member whose permission differs from its load-time one. When a new owner was
 * picked, a TransferOwnership event fires and the service's removeMember Single is returned in
 * place of the model.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.HuntingGroundEvent
import io.reactivex.Single

class SaveMembersMapper(private val viewModel: HuntingGroundMembersEditViewModel) :
    (HuntingGroundModel) -> Single<HuntingGroundModel> {

    override fun invoke(model: HuntingGroundModel): Single<HuntingGroundModel> {
        val vm = viewModel
        vm.apply {
            if (currentMembers.isEmpty() && model.members.isNotEmpty()) {
                analyticsProvider.trackEvent(HuntingGroundEvent.Shared)
            }
            model.members.forEach { member ->
                currentMembers.firstOrNull { it.member.id == member.member.id }?.let {
                    if (it.permission != member.permission)
                        analyticsProvider.trackEvent(HuntingGroundEvent.ChangePermission)
                }
            }
            newOwner.getFieldValue()?.let {
                analyticsProvider.trackEvent(HuntingGroundEvent.TransferOwnership)
                val member: HuntingGroundMemberModel = HuntingGroundMembersEditViewModel.toMemberModel(vm, it)
                val removeMemberSingle = selteRiaService.removeMember(model, member)
                // A null Single from the service falls through to returning the model unchanged.
                removeMemberSingle?.let { return removeMemberSingle }
            }
        }
        return Single.just(model)
    }
}
