/*
 * Gives the base single-search screen the ammunition producers for one ammunition type. It gets
 * them from the data provider and sorts them by name.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels

import de.melledor.spo.hunting.ballistic.models.ammunition.AmmoProducerModel
import de.melledor.spo.hunting.ballistic.models.constants.AmmunitionType
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider

import javax.inject.Inject

import org.jdeferred.Promise

class BallisticBrandSelectionViewModel @Inject constructor(private val dataService: IBallisticDataProvider) : BaseSingleSearchViewModel<AmmoProducerModel>() {
    /**
     * This is null until the caller sets it. It is passed to getProducers as the type filter.
     */
    var selectedType: AmmunitionType? = null

    /**
     * selectedType is read when fetchItems() runs, so it has to be set before then.
     */
    override fun fetchItems(): Promise<List<AmmoProducerModel>, Throwable, Int> {
        return selectedType.toDeferred().thenMap {
            // Only the map values are used. For example, producers named Sako and Norma come out
            // as Norma, Sako.
            dataService.getProducers(it).values.sortedBy { p -> p.name }.toList()
        }
    }
}
