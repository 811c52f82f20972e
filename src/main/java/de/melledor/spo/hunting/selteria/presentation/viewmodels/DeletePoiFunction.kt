/*
 * Removes the edited point of interest from the view model's current hunting ground through the
 * selteria service. For each diary entry in the ground returned by that call, it triggers a diary
 * range fetch for the point before emitting the ground.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.shared.extensions.fireAndForget
import io.reactivex.Single

internal class DeletePoiFunction(
    private val viewModel: HuntingGroundPoiEditViewModel,
    private val poi: HuntingGroundPoiModel
) : (Long) -> Single<HuntingGroundModel> {
    /**
     * Emits a NullPointerException error when the view model holds no hunting ground. The removal
     * and every diary fetch use poi.id from the constructor.
     */
    override fun invoke(poiId: Long): Single<HuntingGroundModel> =
        viewModel.huntingGround.getFieldValue()?.let { huntingGround ->
            viewModel.selteRiaService.removePoi(huntingGround, poi.id)
                .map { ground ->
                    // update every diary entry of the hunting ground for the removed poi
                    for (diary in ground.diaryFeed) {
                        viewModel.diaryService.fetchDiaryRange(diary.id, poi.id).fireAndForget()
                    }
                    ground
                }
        } ?: Single.error(NullPointerException())
}
