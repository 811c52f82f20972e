/*
 * Supplies the hunting grounds for a single-selection search screen. fetchItems requests the
 * grounds from the service. When they arrive, it checks connectivity, drops shared grounds if
 * offline, and maps each remaining ground to a diary model sorted by name. The result settles the
 * returned Deferred.
 */
package de.melledor.spo.hunting.diary.activities.viewModel

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.diary.models.DiaryHuntingGroundModel
import de.melledor.spo.hunting.selteria.domain.services.ISelteRiaService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.extensions.subscribeAndForget
import de.melledor.spo.hunting.shared.helpers.NetworkHelper

import javax.inject.Inject

import org.jdeferred.Promise

class SelteRiaSearchViewModel @Inject constructor(
    val selteRiaService: ISelteRiaService,
    val networkHelper: NetworkHelper) : BaseSingleSearchViewModel<DiaryHuntingGroundModel>() {

    /**
     * Set once at construction, so it applies to every fetch this view model makes.
     */
    init {
        // string resource id
        errorMessageRes = R.string.hunting_ground_search_error
    }

    override fun fetchItems(): Promise<List<DiaryHuntingGroundModel>, Throwable, Int> {
        val deferred = Deferred<List<DiaryHuntingGroundModel>>()

        selteRiaService.getSelteRia(true)
            .doOnSuccess {
                // Connectivity is checked when the result arrives, not when the request starts; a
                // null connectivity manager or no active network both count as offline.
                val isConnected = networkHelper.connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting ?: false
                isLoading.set(!isConnected)
                // shared hunting grounds are only offered while online
                deferred.resolve(it.filter { item -> isConnected || !item.isShared }
                    .map {
                        // Each ground carries only its poi count, not the pois themselves, plus
                        // its sorted points.
                        DiaryHuntingGroundModel(
                            it.id,
                            it.name,
                            it.pois.size,
                            it.sortedPoints
                        )
                    }
                    .sortedBy { item -> item.name })
            }
            .subscribeAndForget()

        return deferred
    }
}
