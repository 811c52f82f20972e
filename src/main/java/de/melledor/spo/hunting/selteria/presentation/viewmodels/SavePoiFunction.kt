/*
 * Adds the edited point of interest to the view model's hunting ground through the selteria
 * service and finds it again by id in the returned ground. That returned instance is linked to
 * every diary entry in the ground before the ground is emitted. A missing hunting ground yields a
 * NullPointerException error instead.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.extensions.fireAndForget
import io.reactivex.Single

internal class SavePoiFunction(
    private val viewModel: HuntingGroundPoiEditViewModel,
    private val poi: HuntingGroundPoiModel
) : (HuntingGroundPoiModel) -> Single<HuntingGroundModel> {
    override fun invoke(savedPoi: HuntingGroundPoiModel): Single<HuntingGroundModel> =
        viewModel.huntingGround.getFieldValue()?.let { huntingGround ->
            viewModel.selteRiaService.addPoi(huntingGround, poi)
                .map { ground ->
                    val newPoi = ground.pois.firstOrNull { it.id == poi.id }
                    // If the returned ground has no point with the same id, no diary links are
                    // made and the ground is still emitted.
                    newPoi?.let { poi ->
                        for (diary in ground.diaryFeed) {
                            viewModel.diaryService.linkHuntingGroundPoi(diary.id, poi).fireAndForget()
                        }
                    }
                    ground
                }
        } ?: Single.error(NullPointerException())
}
