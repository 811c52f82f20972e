/*
 * Navigation contract for the gallery preview screen, implemented by
 * CPDti4GalleryPreviewNavigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

interface ICPDti4GalleryPreviewNavigator {
    fun removeBackListener()
    fun showGallery()
    fun showConfirmation()
    fun showDemoNotice()
    fun showNoNetworkDialog()
}
