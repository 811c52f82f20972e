/*
 * Loads ballistic profiles for a single-selection search list and converts each into a
 * VictoryBallisticUserModel. fetchItems wraps the service's fetchProfiles promise in a new
 * Deferred, maps every profile on success and passes any failure on as a rejection.
 */
package de.melledor.spo.hunting.connectivity.activity.victory.viewmodel

import at.melledor.ballistik_czso.consts.BallisticBC

import de.melledor.spo.hunting.ballistic.services.BallisticService
import de.melledor.spo.hunting.command.deferred.Deferred
import de.melledor.spo.hunting.command.shared.onDone
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryBallisticUserModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticService

import javax.inject.Inject

import org.jdeferred.Promise

class CPBallisticProfileSearchViewModel @Inject constructor(
    service: BallisticService,
    dataProvider: IBallisticDataProvider
) : BaseSingleSearchViewModel<VictoryBallisticUserModel>() {

    private val ballisticService: IBallisticService = service
    private val ballisticDataProvider: IBallisticDataProvider = dataProvider

    /**
     * Copied into every model built during the next fetchItems call; changing it later does not
     * touch models already built.
     */
    var selectedIndex = 0

    /**
     * Missing optional profile fields fall back to id 0, BallisticBC.G1, and 0f for sight
     * distance, sighting height and moa.
     */
    override fun fetchItems(): Promise<List<VictoryBallisticUserModel>, Throwable, Int> {
        return Deferred<List<VictoryBallisticUserModel>>().also { promise ->

            ballisticService.fetchProfiles().onDone { result ->
                var list = ArrayList<VictoryBallisticUserModel>()

                // Sighting height is multiplied by 10, so 3.5 becomes 35.0, while a missing scope
                // gives 0f.
                result.forEach { item ->
                    list.add(
                        VictoryBallisticUserModel(
                            item.id ?: 0,
                            item.name,
                            item.bcValue.toFloat(), // extremely dum, but ok
                            item.initialSpeed.toFloat(),
                            item.coefficiencyModel?.ballisticModel ?: BallisticBC.G1,
                            item.scope?.sightDistance?.toFloat() ?: 0f,
                            (item.scope?.sightingHeight?.toFloat() ?: 0f) * 10,
                            item.scope?.moa?.valueForKingston ?: 0f,
                            selectedIndex
                        )
                    )
                }

                // Resolves with a read-only copy; if the service returns no profiles, this
                // resolves with an empty list.
                promise.resolve(list.toList())
            }.fail { error ->
                promise.reject(error)
            }

        }
    }
}
