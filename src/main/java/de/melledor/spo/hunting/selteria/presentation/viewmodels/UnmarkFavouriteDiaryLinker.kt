/*
 * Takes the same steps as MarkFavouriteDiaryLinker, for a synced ground: each entry in its
 * diaryFeed is assigned to it, and the model is returned unchanged.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget

internal class UnmarkFavouriteDiaryLinker(private val viewModel: HuntingGroundSharedEntriesViewModel) : (HuntingGroundModel) -> HuntingGroundModel {
    override fun invoke(huntingGround: HuntingGroundModel): HuntingGroundModel {
        huntingGround.diaryFeed.forEach {
            // Each call is started with subscribeAndForget and is not tracked further. An empty
            // feed triggers nothing.
            viewModel.diaryService.assignHuntingGround(it.id, viewModel.mapper.toDiaryGround(huntingGround))
                    .subscribeAndForget()
        }

        return huntingGround
    }
}
