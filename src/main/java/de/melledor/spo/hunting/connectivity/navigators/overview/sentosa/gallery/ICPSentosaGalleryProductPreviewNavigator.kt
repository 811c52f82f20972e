/*
 * Declares product-preview navigation: previous and next item, fullscreen view and closing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.gallery

interface ICPSentosaGalleryProductPreviewNavigator {

    fun openPreviousItem()
    fun openFullscreen()
    fun closePreview()
    fun openNextItem()
}
