/*
 * Forwards a category chosen in the picker to the create-root navigator, which opens the product
 * create form for that category.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.fragments.detail.create.MPCategoryFragment
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel

class MyProductsCategoryNavigator(fragment: MPCategoryFragment, root: IMyProductsCreateRootNavigator) : IMyProductsCategoryNavigator {

    private val rootNavigator = root

    override fun selectCategory(category: MyProductsCategoryModel) {
        rootNavigator.openProductCreate(category)
    }
}
