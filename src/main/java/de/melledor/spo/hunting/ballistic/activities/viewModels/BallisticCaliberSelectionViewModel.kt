/*
 * Gives the base single-search screen the calibers of one ammunition type and brand, ordered by
 * name.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoCaliberModel
import de.melledor.spo.hunting.ballistic.models.ammunition.CaliberSearchParams
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider

import javax.inject.Inject

import org.jdeferred.Promise

class BallisticCaliberSelectionViewModel @Inject constructor(private val dataService: IBallisticDataProvider) : BaseSingleSearchViewModel<AmmoCaliberModel>() {
    /**
     * Read when fetchItems() runs, so set it before calling load().
     */
    var searchParams: CaliberSearchParams? = null

    override fun fetchItems(): Promise<List<AmmoCaliberModel>, Throwable, Int> {
        return searchParams.toDeferred().thenMap {
            // Unlike the bullet search, no caliber filter is passed here, so only type and brandId
            // narrow the result. The map keys are dropped and the values are sorted by name, and
            // equal names keep the map's order.
            dataService.getCalibers(it.type, it.brandId).values.sortedBy { p -> p.name }.toList()
        }
    }
}
