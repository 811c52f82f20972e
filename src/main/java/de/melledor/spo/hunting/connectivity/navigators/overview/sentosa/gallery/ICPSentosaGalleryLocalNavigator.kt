/*
 * Declares the gallery screen's navigation actions: opening a given item, closing, and opening
 * preview, share, details or settings.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

import de.melledor.spo.hunting.connectivity.models.sentosa.presentation.ICPSentosaGalleryItemModel

interface ICPSentosaGalleryLocalNavigator {
    fun openItem(item: ICPSentosaGalleryItemModel)
    fun closeGallery()
    fun openPreview()
    fun openShare()
    fun openDetails()
    fun openSettings()
}
