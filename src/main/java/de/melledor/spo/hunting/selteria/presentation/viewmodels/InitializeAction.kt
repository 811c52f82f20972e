/*
 * Second step of loadCommand: the fetched profile is not used, and the ground named by the state
 * is loaded through updateSharedState when isOwn is set, otherwise through
 * setHuntingGroundVisibility, in both cases with true.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.models.HuntingGroundStateModel
import de.melledor.spo.hunting.profile.tabs.myprofile.models.MyProfileModel

import io.reactivex.Single

internal class InitializeAction(val state: HuntingGroundStateModel, val viewModel: HuntingGroundEntryTabsViewModel): Function1<MyProfileModel, Single<HuntingGroundModel>> {
    override fun invoke(p1: MyProfileModel): Single<HuntingGroundModel> {
        return if(state.isOwn) { viewModel.service.updateSharedState(state.id, true) } else { viewModel.service.setHuntingGroundVisibility(state.id, true) }
    }
}
