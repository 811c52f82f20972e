/*
 * Mapping step after a POI is removed from a ground: it passes the returned ground through
 * unchanged and, for each diary entry of the ground it was built with, starts fetchDiaryRange with
 * that entry's id and the removed POI's id.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.extensions.toAsync

internal class DeletePoiAction(val ground: HuntingGroundModel, val viewModel: HuntingGroundEntryTabsViewModel, val poi: HuntingGroundPoiModel): Function1<HuntingGroundModel, HuntingGroundModel> {
    override fun invoke(p1: HuntingGroundModel): HuntingGroundModel {
        return p1.also { ground.diaryFeed.forEach { viewModel.diaryService.fetchDiaryRange(it.id, poi.id).toAsync() } }
    }
}
