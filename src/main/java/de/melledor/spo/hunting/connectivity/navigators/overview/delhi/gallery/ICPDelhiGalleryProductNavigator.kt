/*
 * Navigation contract for the product gallery listing. Previewing, overlays, leaving and
 * notifyRefresh match ICPDelhiGalleryRootNavigator; the item list methods and onPreviewClosed do
 * not.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import java.util.ArrayList

/**
 * showProductItems and showLocalItems take the items that failed to transfer.
 */
interface ICPDelhiGalleryProductNavigator {

    fun showProductPreview(galleryItem: ICPGalleryItemModel)

    fun showProductItems(galleryItems: ArrayList<ICPGalleryItemModel>)

    fun showLocalItems(galleryItems: ArrayList<ICPGalleryItemModel>)

    fun showFilters()

    fun showInfo()

    fun navigateToOverviewDetails()

    fun navigateBackToOverview()

    fun notifyRefresh()

    fun onPreviewClosed()
}
