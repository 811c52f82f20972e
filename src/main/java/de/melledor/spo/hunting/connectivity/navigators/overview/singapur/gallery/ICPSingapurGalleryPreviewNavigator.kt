/*
 * Declares five argument-free actions that a gallery preview screen can trigger.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

interface ICPSingapurGalleryPreviewNavigator {
    fun saveImage()
    fun sharePreview()
    fun deletePreview()
    fun showDetails()
    fun closePreview()
}
