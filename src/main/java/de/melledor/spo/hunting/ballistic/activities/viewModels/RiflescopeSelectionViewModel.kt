/*
 * Builds the list for the riflescope picker by combining the user's own products with the
 * ballistic riflescope database. fetchItems first loads the user's products and keeps those in the
 * riflescope category. It then sorts every database riflescope so that scopes whose name matches
 * an owned product, ignoring case, come first, and orders each of the two groups by orderId.
 */
package de.melledor.spo.hunting.ballistic.activities.viewModels

import de.melledor.spo.hunting.ballistic.models.riflescopes.RiflescopeDatabaseModel
import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.products.models.SupportedCategoryName
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IBallisticDataProvider
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService
import javax.inject.Inject
import org.jdeferred.Promise

class RiflescopeSelectionViewModel @Inject constructor(ballisticsService: IBallisticDataProvider, productsService: MyProductsService)
    : BaseSingleSearchViewModel<RiflescopeDatabaseModel>() {
    val ballisticDataProvider: IBallisticDataProvider = ballisticsService
    val myProductsService: IMyProductsService = productsService

    override fun fetchItems(): Promise<List<RiflescopeDatabaseModel>, Throwable, Int> {
        // A product without details or a category is dropped by the filter, since the safe-call
        // chain gives null and null never equals Riflescopes.
        return myProductsService.getProducts()
            .thenMap {products -> products.filter { it.productDetails?.category?.name == SupportedCategoryName.Riflescopes } }
            .thenMap {products ->
                // riflescopes the user owns come first, the rest keeps the database order
                ballisticDataProvider.getRiflescopes().values
                    .sortedWith(compareBy( { if (products.any { x -> it.name.equals(x.productDetails?.name, true) }) 0 else 1 }, { it.orderId } ))
                    .toList()
            }
    }
}
