/*
 * Declares the Singapur gallery's navigation: info, previews, filters, refresh, demo notice,
 * question and the connecting and error states.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

/**
 * Navigation actions of CPSingapurGalleryRootNavigator, as its screen and view model call them.
 */
interface ICPSingapurGalleryRootNavigator {
    fun showInfo()
    fun showPreview(model: ICPGalleryItemModel)
    fun showFilters()
    fun showGallery()
    fun showDemoNotice()
    fun showQuestion()
    fun refreshGallery()
    fun goBack()
    fun showNoNetworkAlert()
    /**
     * The connection model is nullable, as in the Dti4 and Tokio gallery navigators.
     */
    fun showConnecting(model: CPWifiConnectionModel?)
    fun showConnectionError()
}
