/*
 * Reuses the shared edit/create navigator for a new product, overriding only the outcome callbacks
 * so they go to the create root: a save becomes onProductCreated, and validation, delete and
 * discard messages open the first, second and third info panels.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.fragments.detail.create.MPProductCreateFragment
import de.melledor.spo.hunting.products.models.MPProductModel

class MyProductsProductCreateNavigator(
    fragment: MPProductCreateFragment,
    root: IMyProductsCreateRootNavigator
) :
    MyProductsProductEditCreateNavigator(fragment) {

    private val createRootNavigator = root

    override fun onProductSaved(product: MPProductModel) {
        createRootNavigator.onProductCreated(product)
    }

    override fun showValidationError() {
        createRootNavigator.showFirstInfo()
    }

    override fun showDeleteError() {
        createRootNavigator.showSecondInfo()
    }

    override fun showDiscardWarning() {
        createRootNavigator.showThirdInfo()
    }
}
