/*
 * Navigation contract for the disconnected gallery screen. Here showConnecting requires a non-null
 * connection model, while the root navigator's version accepts null.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel

interface ICPDti4GalleryDisconnectedNavigator {
    fun showConnectedAlert()
    fun showHowToConnect()
    fun showInfo()
    fun showFilters()
    fun showDemoNotice()
    fun showConnectionError()
    fun showConnecting(connectionModel: CPWifiConnectionModel)
    fun showOverview()
}
