/*
 * Declares the one callback fired when the user applies the product filter.
 */
package de.melledor.spo.hunting.products.navigation

interface IMyProductsFilterNavigator {
    fun applyFilter()
}
