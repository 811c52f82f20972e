/*
 * Loads the products of one category and one manufacturer for a single-search picker, maps each
 * database row to an option model, and orders them by text.
 */
package de.melledor.spo.hunting.products.activity.viewModel

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableProductModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import javax.inject.Inject

import org.jdeferred.Promise

class ProductSelectionViewModel @Inject constructor(private val dataService: IProductsDatabase) :
        BaseSingleSearchViewModel<MPOptionsTableProductModel>() {
    /**
     * Both ids start at 0 and are read when fetchItems runs, as the category and manufacturer
     * filters.
     */
    var categoryId: Long = 0
    var brandId: Long = 0

    override fun fetchItems(): Promise<List<MPOptionsTableProductModel>, Throwable, Int> {
        // A null name becomes empty text, which sorts first. Sorting descending and then reversing
        // gives ascending order, e.g. "b", "", "a" becomes "", "a", "b".
        return dataService.getProductsInRange(categoryId = categoryId, manufacturerId = brandId).map { model ->
            MPOptionsTableProductModel(
                    id = model.id, text = model.name?: "", guideLink = model.guideLink, manualLink = model.manualLink
                    , imagePath = model.imagePath, categoryId = model.categoryId, productLine = model.productLine, description = model.description
            )
        }.sortedByDescending { it.text }.reversed().toDeferred()
    }
}
