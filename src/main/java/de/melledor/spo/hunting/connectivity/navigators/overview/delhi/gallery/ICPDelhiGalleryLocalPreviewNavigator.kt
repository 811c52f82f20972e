/*
 * Contract for the local preview, which leaves the gallery or steps between previews in either
 * direction.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

interface ICPDelhiGalleryLocalPreviewNavigator {

    fun navigateToOverviewDetails()

    fun navigateBackToOverview()

    fun onNextPreview()

    fun onPreviousPreview()
}
