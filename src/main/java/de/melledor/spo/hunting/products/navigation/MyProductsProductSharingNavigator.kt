/*
 * Passes the sharing screen's navigation to the overview root navigator. Reaching an entry
 * re-initialises the overview with that model and shows the success snackbar. Going back shows the
 * overview's info dialog.
 */
package de.melledor.spo.hunting.products.navigation

import de.melledor.spo.hunting.products.fragments.detail.overviewEdit.MyProductSharingFragment
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.shared.navigators.SharingBaseNavigator

class MyProductsProductSharingNavigator(
    fragment: MyProductSharingFragment,
    val overviewRootNavigator : IMyProductsProductOverviewRootNavigator
) : SharingBaseNavigator<MPProductModel>(fragment), IMyProductsProductSharingNavigator {

    override fun navigateToEntry(model: MPProductModel) {
        overviewRootNavigator.openProductWithFlag(model, true)
    }

    override fun goBack() {
        overviewRootNavigator.closeOverview()
    }

}
