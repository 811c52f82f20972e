/*
 * Lists four destinations reachable from a product preview: home, back, calendar and datascape.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

interface ICPTokioGalleryProductPreviewNavigator {
    fun navigateToHome()
    fun navigateBack()
    fun navigateToCalendar()
    fun navigateToDatascape()
}
