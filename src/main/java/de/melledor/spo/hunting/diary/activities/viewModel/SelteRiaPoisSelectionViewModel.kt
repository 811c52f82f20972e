/*
 * Loads the points of interest of one hunting ground for a multiple-selection search screen.
 * loadItems turns the service's reactive result into a Deferred. The Deferred resolves with the
 * ground's pois, or rejects with the error that ends the chain. huntingGroundId is read when
 * loadItems runs, so it must be set before then.
 */
package de.melledor.spo.hunting.diary.activities.viewModel

import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundPoiModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget

import javax.inject.Inject

import org.jdeferred.Promise

class SelteRiaPoisSelectionViewModel @Inject constructor(val selteRiaService: ISelteRiaService) : BaseMultipleSearchViewModel<HuntingGroundPoiModel>() {
    /**
     * Defaults to 0L until the caller assigns the ground whose pois should be listed.
     */
    var huntingGroundId = 0L
    override fun loadItems(): Promise<List<HuntingGroundPoiModel>, Throwable, Int> {
        val deferred = Deferred<List<HuntingGroundPoiModel>>()

        // falls back to the second source when the first one fails
        selteRiaService.updateSharedState(huntingGroundId, true)
            .onErrorResumeNext(selteRiaService.setHuntingGroundVisibility(huntingGroundId, true))
            .doOnSuccess {
                // The pois are sorted by name before they are handed to the promise, so the screen
                // gets them in alphabetical order.
                deferred.resolve(it.pois.sortedBy { item -> item.name })
            }
            .doOnError { deferred.reject(it) }
            .subscribeAndForget()

        return deferred
    }
}
