/*
 * Declares the Dti4 gallery's navigation, from previews, filters, info and refresh to connection
 * progress, errors and the way back.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

/**
 * Navigation actions of CPDti4GalleryRootNavigator, as its screen and view model call them.
 */
interface ICPDti4GalleryRootNavigator {
    fun showPreview(model: ICPGalleryItemModel)
    fun showInfo()
    fun showFilters()
    fun showGallery()
    fun refreshGallery()
    fun showConnectionError()
    /**
     * The connection model is nullable, so this may be called without one.
     */
    fun showConnecting(model: CPWifiConnectionModel?)
    fun showOverview()
    fun showDemoNotice()
    fun showNoNetworkDialog()
    fun navigateBack()
}
