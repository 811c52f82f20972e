/*
 * Ignores its input and returns the Single that creates the recreated hunting ground through
 * selteRiaService, for use as a flatMap step after an earlier Single.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import io.reactivex.Single
import io.reactivex.functions.Function

class RecreatedAreaMapper(
    val viewModel: HuntingGroundMapEditAreaViewModel,
    val recreatedModel: HuntingGroundModel,
) : Function<Any, Single<HuntingGroundModel>> {
    override fun apply(input: Any): Single<HuntingGroundModel> =
        viewModel.selteRiaService.createHuntingGround(recreatedModel)
}
