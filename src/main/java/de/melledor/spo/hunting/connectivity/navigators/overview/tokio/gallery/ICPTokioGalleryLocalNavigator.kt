/*
 * Lists the navigation available to the local gallery screen: leaving, filters, an item's preview,
 * disconnected info, the no-network message and the demo.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPTokioGalleryLocalNavigator {

    fun closeRoot()

    fun showFilters()

    fun showPreviewRoot(model: ICPGalleryItemModel)

    fun showDisconnectedInfo()

    fun showNoNetworkMessage()

    fun showTokioDemo()
}
