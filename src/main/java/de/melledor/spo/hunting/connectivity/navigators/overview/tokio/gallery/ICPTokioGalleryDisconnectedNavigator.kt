/*
 * Lists the calls a disconnected gallery screen can make: leaving, filters, connection progress,
 * errors and retry, info and help dialogs, and the Tokio demo.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel

interface ICPTokioGalleryDisconnectedNavigator {

    fun closeRoot()

    fun showFilters()

    /**
     * Unlike the root navigator's showConnecting, this takes a non-null connection model.
     */
    fun showConnecting(connectionModel: CPWifiConnectionModel)

    fun showConnectingError()

    fun onRetryConnection()

    fun showDisconnectedInfo()

    fun showNoNetworkMessage()

    fun showTokioDemo()
    fun showHowToConnectDialog()
    fun showAlreadyConnectedDialog()
}
