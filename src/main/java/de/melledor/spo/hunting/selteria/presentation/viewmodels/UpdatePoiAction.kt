/*
 * Runs after addPoi succeeds: it finds the POI in the returned ground by the id of the POI that
 * was sent and, if found, links it to each diary entry of that ground through
 * linkHuntingGroundPoi; it returns null when no such POI exists.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.extensions.toAsync

internal class UpdatePoiAction(val poi: HuntingGroundPoiModel, val viewModel: HuntingGroundEntryTabsViewModel): Function1<HuntingGroundModel, HuntingGroundPoiModel?> {
    override fun invoke(p1: HuntingGroundModel): HuntingGroundPoiModel? {
        return p1.pois.firstOrNull { it.id == poi.id }
                .also { retPoi ->
                    if (retPoi != null) {
                        p1.diaryFeed.forEach { viewModel.diaryService.linkHuntingGroundPoi(it.id, retPoi).toAsync() }
                    }
                }
    }
}
