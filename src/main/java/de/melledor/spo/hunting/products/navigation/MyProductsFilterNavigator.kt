/*
 * Applying the filter simply asks the products root navigator to show the product list again.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.fragments.MPFilterFragment

class MyProductsFilterNavigator(
    fragment: MPFilterFragment,
    root: IMyProductsRootNavigator
) : IMyProductsFilterNavigator {

    private val rootNavigator = root

    override fun applyFilter() {
        rootNavigator.showProducts()
    }
}
