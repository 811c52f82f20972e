/*
 * Navigation contract for the local gallery screen, where openPreview takes the gallery item to
 * show in the preview.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPDti4GalleryLocalNavigator {
    fun openPreview(model: ICPGalleryItemModel)
    fun showInfo()
    fun showConfirmation()
    fun showFilters()
    fun showDemoNotice()
    fun showNoNetworkDialog()
}
