/*
 * Finishes the edit navigator by forwarding each remaining callback to a root navigator call, and
 * reopens a saved product through openProductWithFlag with the flag set to false.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MPProductEditFragment
import de.melledor.spo.hunting.products.models.MPProductModel

class MyProductsProductEditNavigator(fragment: MPProductEditFragment, val rootNavigator: IMyProductsProductOverviewRootNavigator) : MyProductsProductEditCreateNavigator(fragment) {

    override fun onProductSaved(product: MPProductModel) {
        rootNavigator.openProductWithFlag(product, false)
    }

    override fun showValidationError() {
        rootNavigator.showDeleteInfo()
    }

    override fun showDeleteError() {
        rootNavigator.openReceipt()
    }

    override fun showDiscardWarning() {
        rootNavigator.showFilter()
    }
}
