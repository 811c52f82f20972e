/*
 * Declares the Sentosa gallery's navigation: filters, refresh and retry, previews, closing, info
 * and warnings, and connecting to the product's Wi-Fi.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel

/**
 * Navigation actions of CPSentosaGalleryRootNavigator, as its screen and view model call them.
 */
interface ICPSentosaGalleryRootNavigator {
    fun showFilters()
    fun showGallery()
    fun refreshGallery()
    fun retryLoad()
    /**
     * showLocalPreview and showProductPreview take the same ICPSentosaGalleryItemModel type, so
     * the caller alone decides which preview an item gets.
     */
    fun showLocalPreview(model: ICPSentosaGalleryItemModel)
    fun showProductPreview(model: ICPSentosaGalleryItemModel)
    fun closePreview()
    fun closeGallery()
    fun showInfoMessage()
    fun openDisconnectedGallery()
    fun openProducts()
    fun showNoNetworkDialog()
    fun showFilterWarning()
    /**
     * Same signature as in ICPOverviewSentosaNavigator. The model may be null.
     */
    fun connectWifi(model: SentosaWifiConnectionModel?, force: Boolean)
}
