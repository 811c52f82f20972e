/*
 * Declares top-level navigation for the products section: product, category, filter and settings
 * screens, creation, and editing or viewing a given product.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.models.MPProductModel

interface IMyProductsRootNavigator {
    fun openCreateProduct()
    fun showProducts()
    fun showCategories()
    fun showFilterOptions()
    fun showSettings()
    fun openProductEdit(product: MPProductModel)
    fun openProductOverview(product: MPProductModel)
}
