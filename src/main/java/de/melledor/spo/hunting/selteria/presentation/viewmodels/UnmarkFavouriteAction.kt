/*
 * Syncs the ground's model through selteRiaService. Each result goes through
 * UnmarkFavouriteDiaryLinker, wrapped in FlatMapFunction with index 10, and then to
 * UnmarkFavouriteListUpdater. The returned Disposable is that subscription.
 */
package de.melledor.spo.hunting.selteria.presentation.viewmodels

import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.shared.extensions.subscribeTo
import io.reactivex.disposables.Disposable

internal class UnmarkFavouriteAction(private val viewModel: HuntingGroundSharedEntriesViewModel, private val groundId: Long) : (HuntingGroundViewModel) -> Disposable {
    override fun invoke(huntingGround: HuntingGroundViewModel): Disposable {
        val syncObservable = viewModel.selteRiaService.syncHuntingGround(huntingGround.groundModel)
        val flatMapped = syncObservable.map(FlatMapFunction<HuntingGroundModel, HuntingGroundModel>(10, UnmarkFavouriteDiaryLinker(viewModel)))
        return flatMapped.subscribeTo(UnmarkFavouriteListUpdater(viewModel, huntingGround, groundId))
    }
}
