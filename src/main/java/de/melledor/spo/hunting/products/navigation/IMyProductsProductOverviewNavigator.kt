/*
 * Declares the actions a product overview screen can request: closing, editing, duplicating,
 * deleting, opening the calculator or notes, sharing a link or a share model, opening a web link
 * or a related product, and showing a receipt image, which may be null, or a ballistic curve given
 * as step rows with a screen orientation.
 */
package de.melledor.spo.hunting.products.navigation

import at.melledor.ballistik_czso.common.BallisticCurveStep

import de.melledor.spo.hunting.ballistic.fragments.details.profile.calculations.helpers.RotationHelper
import de.melledor.spo.hunting.products.models.MPProductModel
import de.melledor.spo.hunting.products.models.MyProductShareModel
import de.melledor.spo.hunting.products.models.api.MyProductReceiptImageModel

interface IMyProductsProductOverviewNavigator {
    fun closeOverview()
    fun openEdit()
    fun showBallisticCurve(
        rows: List<BallisticCurveStep>,
        orientation: RotationHelper.OrientationChangedListener.Orientation
    )

    fun openDeleteConfirm()
    fun openCalculator()
    fun shareLink(link: String)
    fun openDuplicate()
    fun showReceiptImage(item: MyProductReceiptImageModel?)
    fun openProductDetail(product: MPProductModel)
    fun openWebLink(message: String)
    fun openNotes()
    fun openShare(product: MyProductShareModel)
}
