/*
 * Lists the actions of the product gallery: camera, details, filter, share and opening an item. It
 * also reports failed deletes or downloads with the affected items, and finished downloads.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

import java.util.ArrayList

interface ICPTokioGalleryProductNavigator {

    fun openCamera()

    fun openDetails()

    fun openFilter()

    fun openShare()

    fun showDeleteFailed(files: ArrayList<ICPGalleryItemModel>)

    fun showDownloadFailed(files: ArrayList<ICPGalleryItemModel>)

    fun showDownloadCompleted()

    fun openItem(model: ICPGalleryItemModel)
}
