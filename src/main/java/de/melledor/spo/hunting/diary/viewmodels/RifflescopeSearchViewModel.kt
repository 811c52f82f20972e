/*
 * Provides the riflescope names for a single-selection search screen, taken from the ballistic
 * data provider's riflescope map.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.diary.activities.RiffleScopeName
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider

import javax.inject.Inject

import org.jdeferred.Promise

class RifflescopeSearchViewModel @Inject constructor(
    service: IBallisticDataProvider
) : BaseSingleSearchViewModel<RiffleScopeName>() {

    private val ballisticDataProvider: IBallisticDataProvider = service

    override fun fetchItems(): Promise<List<RiffleScopeName>, Throwable, Int> {
        // The map's values are sorted by orderId in ascending order, so the display follows
        // orderId rather than map order. The resulting list is then wrapped in a promise for the
        // base class.
        val riflescopes = ballisticDataProvider.getRiflescopes().values.sortedBy { it.orderId }
        return riflescopes.map { RiffleScopeName(it.id, it.name) }.toDeferred()
    }
}
