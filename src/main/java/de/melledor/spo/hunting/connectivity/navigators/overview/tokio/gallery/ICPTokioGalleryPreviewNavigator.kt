/*
 * Lists the callbacks a preview screen uses: home, opening the selected item, demo info, and
 * network and page errors.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

interface ICPTokioGalleryPreviewNavigator {
    fun navigateHome()
    fun openSelected()
    fun showDemoInfo()
    fun showNetworkError()
    fun showPageError()
}
