/*
 * Gives the base single-search screen the bullets that match a type, brand and caliber. It gets
 * them from the data provider and orders them by name.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels

import de.melledor.spo.hunting.ballistic.models.ammunition.BulletModel
import de.melledor.spo.hunting.ballistic.models.ammunition.BulletSearchParams
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider

import javax.inject.Inject

import org.jdeferred.Promise

class BallisticBulletSelectionViewModel @Inject constructor(private val dataService: IBallisticDataProvider) : BaseSingleSearchViewModel<BulletModel>() {
    /**
     * Read when fetchItems() runs, so set it before calling load().
     */
    var searchParams: BulletSearchParams? = null

    override fun fetchItems(): Promise<List<BulletModel>, Throwable, Int> {
        return searchParams.toDeferred().thenMap {
            // All three filters come from the one searchParams object. The keys of the returned
            // map are dropped and the values are sorted by name, and equal names keep the map's
            // order.
            dataService.getBullets(it.type, it.brandId, it.caliberId).values.sortedBy { p -> p.name }.toList()
        }
    }
}
