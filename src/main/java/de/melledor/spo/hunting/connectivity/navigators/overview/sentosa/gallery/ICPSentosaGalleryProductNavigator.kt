/*
 * Declares product-gallery navigation: opening a product for a given item, closing, and opening
 * preview, share, details, cart or order form.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel

interface ICPSentosaGalleryProductNavigator {
    fun openProduct(item: ICPSentosaGalleryItemModel)
    fun closeGallery()
    fun openPreview()
    fun openShare()
    fun openDetails()
    fun openCart()
    fun openOrderForm()
}
