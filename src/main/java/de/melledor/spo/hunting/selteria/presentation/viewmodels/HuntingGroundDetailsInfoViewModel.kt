/*
 * Supplies the details info tab with bindable state. Most fields are the root tab view model's own
 * observables, so writes made here can be read through the root. The view model also builds its
 * own sorted member list from the ground's members. That list is rebuilt whenever the ground or
 * the current member changes, and memberCount follows it through a list-change callback. A hub
 * service subscription pushes name, notes and total ground size into the shared fields, and the
 * subscription is kept in disposables.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.core.extensions.setIntValue
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.selteria.domain.hub.interfaces.services.IHuntingGroundInfoHubService
import de.melledor.spo.hunting.selteria.domain.hub.models.HubGroundInfo
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundDiaryModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundImageModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundMemberModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.consts.HuntingGroundPermissionModel
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundMemberViewModelComparator
import de.melledor.spo.hunting.selteria.presentation.helpers.HuntingGroundPermissionHelper
import de.melledor.spo.hunting.selteria.presentation.viewmodels.diff.DiffHuntingGroundMemberViewModel
import de.melledor.spo.hunting.shared.binding.ListChangedSingleHandler
import de.melledor.spo.hunting.shared.binding.bindable.BindableMeasurement
import de.melledor.spo.hunting.shared.common.units.UnitArea
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.tools.DiffObservableList
import de.melledor.spo.hunting.shared.viewmodels.BaseViewModel

class HuntingGroundDetailsInfoViewModel(root: HuntingGroundEntryTabsViewModel, groundInfoHubService: IHuntingGroundInfoHubService) : BaseViewModel() {

    /**
     * Each of these is the root's instance, not a copy. Setting name or notes below updates
     * root.groundName and root.notes as well.
     */
    val permissionHelper: HuntingGroundPermissionHelper = root.permissions
    val ground: ObservableField<HuntingGroundModel?> = root.ground
    val name: ObservableField<String?> = root.groundName
    val badgeCount: ObservableField<Int> = root.noGoAreaCount
    val ownSizeMeasurement: BindableMeasurement<UnitArea> = root.noGoSize
    val groundSizeMeasurement: BindableMeasurement<UnitArea> = root.groundSize
    val notes: ObservableField<String?> = root.notes
    val image: ObservableField<HuntingGroundImageModel?> = root.image
    val diaryEntries: ObservableArrayList<HuntingGroundDiaryModel> = root.userDiaryFeed
    /**
     * Owned by this view model. It is never assigned directly, only filled through setItems, which
     * diffs entries with DiffHuntingGroundMemberViewModel.
     */
    val members: DiffObservableList<HuntingGroundMemberViewModel> = DiffObservableList(DiffHuntingGroundMemberViewModel())
    val currentUserMember: ObservableField<HuntingGroundMemberViewModel?> = root.currentMember
    val shared = ObservableBoolean(false)
    val memberCount = ObservableInt(0)
    /**
     * Starts expanded, and DetailsInfoClickListener toggles it.
     */
    val infoExpanded = ObservableBoolean(true)

    init {

        ground.observeValue {

            shared.setBooleanValue(it?.isShared ?: false)
            // Reads ground again rather than using it, but both refer to the same field.
            members.setItems( createMemberViewModels(ground.getFieldValue()?.members) )
        }

        // The member list depends on the current member, because other grounds leave that member
        // out by id.
        currentUserMember.observeValue {

            members.setItems( createMemberViewModels(ground.getFieldValue()?.members) )
        }

        members.addOnListChangedCallback(object : ListChangedSingleHandler<HuntingGroundMemberViewModel>() {
            override fun onListChanged(items: ObservableList<HuntingGroundMemberViewModel>?) {
                // Example: with 3 member view models in the list, memberCount becomes 4.
                memberCount.setIntValue(members.size + 1)
            }
        })

        // Fills members and shared directly from the ground as it is at construction, so they do
        // not wait for the observers above to run.
        members.setItems(createMemberViewModels(ground.getFieldValue()?.members))
        shared.setBooleanValue(ground.getFieldValue()?.isShared ?: false)
        groundInfoHubService.onGroundInfoChanged().subscribe { info: HubGroundInfo ->
            name.setFieldValue(info.name)
            notes.setFieldValue(info.notes)
            // The incoming size is given in the measurement's default unit.
            groundSizeMeasurement.setValueInDefaultUnit(info.groundSizeTotal)
        }.addToDisposeBag(disposables)

        // Sets memberCount with the same size + 1 rule as the list callback.
        memberCount.setIntValue(members.size + 1)
    }

    /**
     * For an own ground, every model is mapped with fromModel. For any other ground, the owner is
     * added with Owner permission, followed by every model whose member id differs from the
     * current user's. Example: owner O and models [A, C], where C is the current user, give [O,
     * A]. Null models leave an empty list for an own ground, or only the owner for other grounds.
     */
    fun createMemberViewModels(models: List<HuntingGroundMemberModel>?): List<HuntingGroundMemberViewModel> {

        val members = mutableListOf<HuntingGroundMemberViewModel>()

        if (ground.getFieldValue()?.isOwnGround == true) models?.map { member -> member.fromModel() }?.let { members.addAll(it) }
        else {

            val ownerMember = ground.getFieldValue()?.owner?.let { owner -> HuntingGroundMemberViewModel(owner, HuntingGroundPermissionModel.Owner) }
            ownerMember?.let { members.add(it) }

            models?.filter { it.member.id != currentUserMember.getFieldValue()?.member?.id }?.map { member -> member.fromModel() }?.let { members.addAll(it) }
        }

        // The comparator sets the final order, so the owner-first insertion above does not decide
        // where the owner appears.
        return members.sortedWith(HuntingGroundMemberViewModelComparator())
    }
}
