package de.melledor.spo.hunting.products.activity.viewModel

import de.melledor.spo.hunting.command.shared.toDeferred
import de.melledor.spo.hunting.products.models.tableOption.MPOptionsTableBrandModel
import de.melledor.spo.hunting.shared.activities.viewModels.BaseSingleSearchViewModel
import de.melledor.spo.hunting.shared.data.database.interfaces.IProductsDatabase

import javax.inject.Inject

import org.jdeferred.Promise

class BrandSelectionViewModel @Inject constructor(private val dataService: IProductsDatabase) :
        BaseSingleSearchViewModel<MPOptionsTableBrandModel>() {
    /**
     * Read when load() runs, so set it beforehand; 0 is only the default.
     */
    var filterId: Long = 0

    override fun fetchItems(): Promise<List<MPOptionsTableBrandModel>, Throwable, Int> {
        // Sorted descending then reversed gives ascending text, e.g. "b", "MELLEDOR x", "a" becomes
        // "MELLEDOR x", "a", "b" after pinning.
        return dataService.getProductsByCategory(filterId).map { MPOptionsTableBrandModel(it.id, it.name) }.let { items ->
            val firstMelledor = items.firstOrNull { it.text.contains("MELLEDOR") }

            // The first matching brand is pinned to the top of the sorted list
            items.sortedByDescending { it.text }.reversed().toMutableList().apply {
                // The match is the first in database order, not sorted order; remove then add
                // keeps the size unchanged.
                firstMelledor?.let {
                    remove(it)
                    add(0, it)
                }
            }.toList()
        }.toDeferred()
    }

}
