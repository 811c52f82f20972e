/*
 * Declares the single callback a category picker uses to report the chosen category.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.models.MyProductsCategoryModel

interface IMyProductsCategoryNavigator {
    fun selectCategory(category: MyProductsCategoryModel)
}
