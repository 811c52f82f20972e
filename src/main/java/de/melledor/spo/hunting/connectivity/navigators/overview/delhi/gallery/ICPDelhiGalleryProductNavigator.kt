package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel
import java.util.ArrayList

/**
 * showProductItems and showLocalItems take untyped lists, so callers must pass elements of the
 * type the implementation expects.
 */
interface ICPDelhiGalleryProductNavigator {

    fun showProductPreview(galleryItem: ICPGalleryItemModel)

    fun showProductItems(galleryItems: ArrayList<*>)

    fun showLocalItems(galleryItems: ArrayList<*>)

    fun showFilters()

    fun showInfo()

    fun navigateToOverviewDetails()

    fun navigateBackToOverview()

    fun notifyRefresh()

    fun onPreviewClosed()
}
