/*
 * Declares preview navigation: closing, stepping to next or previous item, sharing and fullscreen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

interface ICPSentosaGalleryLocalPreviewNavigator {

    fun closePreview()
    fun openNextItem()
    fun openPreviousItem()
    fun shareItem()
    fun openFullscreen()
}
