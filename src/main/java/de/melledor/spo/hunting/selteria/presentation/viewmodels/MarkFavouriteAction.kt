/*
 * Saves the ground's model through selteRiaService. Each saved result goes through
 * MarkFavouriteDiaryLinker, wrapped in FlatMapFunction with index 9, and then to
 * MarkFavouriteListUpdater. The returned Disposable is that subscription.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import io.reactivex.disposables.Disposable

internal class MarkFavouriteAction(private val viewModel: HuntingGroundSharedEntriesViewModel, private val groundId: Long) : (HuntingGroundViewModel) -> Disposable {
    override fun invoke(huntingGround: HuntingGroundViewModel): Disposable {
        val saveObservable = viewModel.selteRiaService.saveHuntingGround(huntingGround.groundModel)
        val flatMapped = saveObservable.map(FlatMapFunction<HuntingGroundModel, HuntingGroundModel>(9, MarkFavouriteDiaryLinker(viewModel)))
        return flatMapped.subscribeTo(MarkFavouriteListUpdater(viewModel, huntingGround, groundId))
    }
}
