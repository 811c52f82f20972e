/*
 * Holds the state of the member editing screen. Two RxCommands get their work from
 * MembersEditMapper, and each has a progress object tied to it. Every successful load fills
 * members, copies it into savedMembers, writes a JSON snapshot and rebuilds currentMembers, which
 * is what SaveMembersMapper later compares against. transferOwnership moves the Owner permission
 * between the selected member and newOwner, and toMemberModel converts a view model back into the
 * domain model used by the mappers.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableField
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.corecommand.rx.RxCommandProgress
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.selteria.presentation.models.consts.HuntingGroundPermission
import de.melledor.spo.hunting.selteria.presentation.models.consts.map
import de.melledor.spo.hunting.selteria.presentation.viewmodels.diff.DiffHuntingGroundMemberViewModel
import de.melledor.spo.hunting.profile.tabs.friends.services.IUserFriendsService
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.providers.AnalyticsProvider
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel
import javax.inject.Inject

class HuntingGroundMembersEditViewModel
@Inject constructor(
    val userFriendsService: IUserFriendsService,
    val selteRiaService: ISelteRiaService,
    analyticsProvider: AnalyticsProvider
) : BaseViewModel() {

    // Exposes the injected provider under its interface type, through which SaveMembersMapper
    // tracks its events.
    val analyticsProvider: IAnalyticsProvider = analyticsProvider

    /* ----------------------------------------------------------------------------------------- */
    // region commands

    val loadCommand: RxCommand<HuntingGroundModel, List<HuntingGroundMemberViewModel>> =
        RxCommand<HuntingGroundModel, List<HuntingGroundMemberViewModel>>(MembersEditMapper(this, 0))
            .also { disposables.add(it) }

    // Both commands are added to disposables, so they are released together with the view model.
    val saveCommand: RxCommand<HuntingGroundModel, HuntingGroundModel> =
        RxCommand<HuntingGroundModel, HuntingGroundModel>(MembersEditMapper(this, 1))
            .also { disposables.add(it) }

    // endregion
    /* ----------------------------------------------------------------------------------------- */
    // region state

    val loadProgress: RxCommandProgress =
        RxCommandProgress(loadCommand).apply { addTo(disposables) }

    // Each progress object is bound to one command and is disposed with the view model.
    val saveProgress: RxCommandProgress =
        RxCommandProgress(saveCommand).apply { addTo(disposables) }

    // JSON snapshot of members as they stood after the last successful load.
    var membersJson: String? = null
    // Domain models of the members that held a permission at load time; SaveMembersMapper uses
    // them to detect a first share and permission changes.
    val currentMembers: ArrayList<HuntingGroundMemberModel> = ArrayList()

    val members: DiffObservableList<HuntingGroundMemberViewModel> =
        DiffObservableList(DiffHuntingGroundMemberViewModel())

    // Filled from members on each load rather than from the command result directly.
    val savedMembers: DiffObservableList<HuntingGroundMemberViewModel> =
        DiffObservableList(DiffHuntingGroundMemberViewModel())

    /* ----------------------------------------------------------------------------------------- */

    init {
        // Runs after each successful load. members has to be set first, because savedMembers, the
        // snapshot and currentMembers are all derived from it.
        loadCommand.success.subscribe {
            members.setItems(it)
            savedMembers.setItems(members)

            val gson = GsonFactory.gson
            // Serialized with the raw DiffObservableList class as the declared type.
            membersJson = gson.toJson(members, DiffObservableList::class.java)

            // Cleared before refilling so that repeated loads don't pile up entries; for example,
            // three loaded members, one of them without a permission, leave two models here.
            currentMembers.clear()
            // The filter keeps only members with a permission set, which the cast inside
            // toMemberModel depends on.
            currentMembers.addAll(
                members.asSequence()
                    .filter { it.permissionField.getFieldValue() != null }
                    .mapNotNull { member -> toMemberModel(this, member) }
                    .toList()
            )
        }.addToDisposeBag(disposables)
    }

    // endregion
    /* ----------------------------------------------------------------------------------------- */
    // region properties

    val newOwner: ObservableField<HuntingGroundMemberViewModel> =
        ObservableField()

    val selectedMember: ObservableField<HuntingGroundMemberViewModel> =
        ObservableField()

    val selectedPermission: ObservableField<HuntingGroundPermission> =
        ObservableField()

    // endregion
    /* ----------------------------------------------------------------------------------------- */
    // region methods

    // On accept the selected member becomes the new owner and a previously chosen one falls back to viewer.
    fun transferOwnership(accept: Boolean) {
        // Keeps the field itself, not its value, so the read on the permission line below sees the
        // current selection.
        val selected = selectedMember
        if (accept) {
            // A member picked earlier as new owner is set back to Viewer before being replaced, so
            // repeated transfers don't leave that earlier pick as Owner.
            newOwner.getFieldValue()?.permissionField?.set(HuntingGroundPermission.Viewer)
            newOwner.setFieldValue(selectedMember.getFieldValue())
            // Reads the selected member's permission before the next line overwrites it with
            // Owner; for example, a Viewer member stores Viewer here and then becomes Owner.
            selectedPermission.setFieldValue(selected.getFieldValue()?.permissionField?.get())
            newOwner.getFieldValue()?.permissionField?.set(HuntingGroundPermission.Owner)
        }
        // The selection is cleared whether the transfer was accepted or declined.
        selectedMember.setFieldValue(null)
    }

    // endregion
    /* ----------------------------------------------------------------------------------------- */
    /* ----------------------------------------------------------------------------------------- */
    // region companion

    companion object {

        /**
         * JvmStatic makes the function callable as a static method from Java as well.
         */
        @JvmStatic
        fun toMemberModel(
            viewModel: HuntingGroundMembersEditViewModel,
            member: HuntingGroundMemberViewModel
        ): HuntingGroundMemberModel {
            // The cast succeeds only when the permission field is set and its mapping yields a
            // HuntingGroundPermissionModel.
            return HuntingGroundMemberModel(
                member = member.member,
                permission = member.permissionField.getFieldValue()?.map() as HuntingGroundPermissionModel
            )
        }
    }

    // endregion
    /* ----------------------------------------------------------------------------------------- */
}
