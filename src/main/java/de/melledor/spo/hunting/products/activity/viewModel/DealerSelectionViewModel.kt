/*
 * Supplies the dealer picker of a single-search screen. When the base class asks for items, the
 * whole database result is read at once, turned into option rows that carry contact and location
 * details, and returned as a promise.
 */
package de.melledor.spo.hunting.products.activity.viewModel

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableDealerModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import javax.inject.Inject

import org.jdeferred.Promise

class DealerSelectionViewModel @Inject constructor(private val dataService: IProductsDatabase) : BaseSingleSearchViewModel<MPOptionsTableDealerModel>() {

    /**
     * Every dealer row (getAllProducts reads the dealer view) becomes an entry.
     */
    override fun fetchItems(): Promise<List<MPOptionsTableDealerModel>, Throwable, Int> {
        // The list keeps the order the database returns; no sorting is applied here.
        return dataService.getAllProducts().map { product ->
            MPOptionsTableDealerModel(product.id, product.name).apply {
                country = product.country
                address = product.address
                email = product.email
                website = product.website
                coordinates = product.coordinates
            }
        }.toDeferred()
    }

}
