/*
 * Navigation contract for the local gallery listing; each of its signatures, including
 * showLocalPreview, also appears in ICPDelhiGalleryRootNavigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPDelhiGalleryLocalNavigator {

    fun showFilters()

    fun showInfo()

    fun navigateBackToOverview()

    fun navigateToOverviewDetails()

    fun showLocalPreview(galleryItem: ICPGalleryItemModel)
}
