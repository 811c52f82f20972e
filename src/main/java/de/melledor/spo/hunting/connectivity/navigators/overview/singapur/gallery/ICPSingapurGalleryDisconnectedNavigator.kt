/*
 * Declares eight Unit-returning navigation actions for the disconnected gallery screen;
 * showWifiConnection is the only one that carries data, a CPWifiConnectionModel.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel

interface ICPSingapurGalleryDisconnectedNavigator {
    fun goBack()
    fun openWifiSettings()
    fun retryConnection()
    fun showOfflineHelp()
    fun closeGallery()
    fun openLocalGallery()
    fun showWifiConnection( model: CPWifiConnectionModel )
    fun showDisconnectedNotice()
}
