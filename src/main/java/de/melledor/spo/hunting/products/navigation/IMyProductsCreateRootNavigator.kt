/*
 * Declares the steps of the product-creation flow: showing the category picker and the create
 * form, three info panels, and handing off a saved product.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductsCategoryModel

interface IMyProductsCreateRootNavigator {

    fun openProductCreate(category: MyProductsCategoryModel)
    fun openCategory()
    fun showFirstInfo()
    fun showSecondInfo()
    fun showThirdInfo()
    fun onProductCreated(it: MPProductModel)
}
