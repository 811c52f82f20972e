/*
 * Declares the navigation an overview host offers: mostly Root-suffixed counterparts of overview
 * actions such as edit, delete confirmation, calculator, ballistic curve and receipt image, plus
 * filter, receipt, sharing and category screens and a delete notice. openProductWithFlag takes a
 * product together with an openNotes Boolean.
 */
package de.melledor.spo.hunting.products.navigation

import at.melledor.ballistik_czso.common.BallisticCurveStep

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel

interface IMyProductsProductOverviewRootNavigator {
    fun openProductEdit()
    fun closeOverview()
    fun openCategoryRoot()
    fun openEditRoot()
    fun showBallisticCurveRoot(
        rows: List<BallisticCurveStep>,
        orientation: RotationHelper.OrientationChangedListener.Orientation
    )

    fun openDeleteConfirmRoot()
    fun openCalculatorRoot()
    fun openProductWithFlag(product: MPProductModel, openNotes: Boolean)
    fun showDeleteInfo()
    fun openSharing()
    fun openReceipt()
    fun showReceiptImageRoot(item: MyProductReceiptImageModel?)
    fun showFilter()
    fun openProductDetailRoot(product: MPProductModel)
}
