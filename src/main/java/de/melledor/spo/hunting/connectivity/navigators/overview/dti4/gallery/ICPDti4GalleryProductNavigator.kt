/*
 * Navigation contract for the product gallery screen. Both file-list methods take an ArrayList of
 * gallery items, which the implementation shows in a list dialog.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPDti4GalleryProductNavigator {
    fun showInfo()
    fun showConfirmation()
    fun showFilters()
    fun showRemoveConfirmation()
    fun refreshGallery()
    fun showFileListForShare(files: ArrayList<ICPGalleryItemModel>)
    fun showFileListForDelete(files: ArrayList<ICPGalleryItemModel>)
}
