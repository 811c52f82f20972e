/*
 * Declares the Tokio gallery's navigation: filters, refresh and retry, previews, demo and
 * connecting states, and closing or going back.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

/**
 * Navigation actions of CPTokioGalleryRootNavigator, as its screen and view model call them.
 */
interface ICPTokioGalleryRootNavigator {
    fun showDisconnectedInfo()
    fun showFilters()
    fun showGallery()
    fun showTokioDemo()
    fun showNoNetworkMessage()
    fun showRetryView()
    fun onRefresh()
    /**
     * showPreviewRoot and showProductPreview take the same ICPGalleryItemModel type, so the caller
     * chooses the target.
     */
    fun showPreviewRoot(model: ICPGalleryItemModel)
    fun showConnecting(model: CPWifiConnectionModel?)
    fun showConnectingError()
    fun showProductPreview(model: ICPGalleryItemModel)
    fun goBack()
    fun closeRoot()
}
