/*
 * Contract for the product preview: signalling a reset after deletion, leaving, and reporting that
 * the preview closed.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

interface ICPDelhiGalleryProductPreviewNavigator {

    fun notifyReset()

    fun navigateBackToOverview()

    fun onPreviewClosed()
}
