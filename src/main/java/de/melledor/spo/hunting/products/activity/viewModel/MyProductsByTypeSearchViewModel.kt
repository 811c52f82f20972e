/*
 * Lists the user's own products in one category for a single-search screen. Inside the service's
 * promise chain, the products are filtered by category and each match is mapped to an info model.
 */
package de.melledor.spo.hunting.products.activity.viewModel

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.products.models.IMyProductsCategoryName
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService

import javax.inject.Inject

import org.jdeferred.Promise

@Suppress("MemberVisibilityCanBePrivate")
class MyProductsByTypeSearchViewModel @Inject constructor(service: MyProductsService) : BaseSingleSearchViewModel<MyProductInfoModel>() {

    private val service: IMyProductsService = service

    /**
     * This must be set before fetchItems runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var category: IMyProductsCategoryName

    override fun fetchItems(): Promise<List<MyProductInfoModel>, Throwable, Int> {
        return service.getProducts().thenMap {
            // Products without details are dropped first, so the !! on the next line cannot fail.
            // Products whose category is null never match the non-null category.
            it.filter { it.productDetails != null }
                    .filter { it.productDetails!!.category?.name == category }
                    .map { MyProductsMapper.toProductInfo(it)!! }
        }
    }
}
