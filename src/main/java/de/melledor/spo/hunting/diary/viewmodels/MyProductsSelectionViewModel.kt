/*
 * Loads the user's products for a multiple-selection search screen by taking the service's product
 * list and converting each entry with MyProductsMapper.
 */
package de.melledor.spo.hunting.diary.viewmodels

import de.melledor.spo.hunting.command.shared.thenMap
import de.melledor.spo.hunting.products.MyProductsMapper
import de.melledor.spo.hunting.products.models.MyProductInfoModel
import de.melledor.spo.hunting.products.services.MyProductsService
import de.melledor.spo.hunting.shared.activities.viewModels.BaseMultipleSearchViewModel
import de.melledor.spo.hunting.shared.dagger.interfaces.IMyProductsService

import javax.inject.Inject

import org.jdeferred.Promise

class MyProductsSelectionViewModel @Inject constructor(
    service: MyProductsService
) : BaseMultipleSearchViewModel<MyProductInfoModel>() {

    private val myProductsService: IMyProductsService = service

    override fun loadItems(): Promise<List<MyProductInfoModel>, Throwable, Int> =
        myProductsService.getProducts().thenMap {
            val items = mutableListOf<MyProductInfoModel>()
            for (productInfo in it) {
                val productInfoModel = MyProductsMapper.toProductInfo(productInfo)

                // Entries the mapper cannot convert come back as null and are dropped, so the
                // result can be shorter than the service list; for example, 5 products with 1
                // unconvertible give 4 items.
                if (productInfoModel != null) {
                    items.add(productInfoModel)
                }
            }
            items
        }
}
