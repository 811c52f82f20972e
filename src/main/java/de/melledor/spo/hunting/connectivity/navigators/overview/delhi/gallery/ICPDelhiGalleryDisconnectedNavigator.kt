/*
 * Navigation contract for the gallery while disconnected, covering overlays, a connecting dialog
 * with an optional serial number, Wi-Fi screens and the way back; each signature matches
 * ICPDelhiGalleryRootNavigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment

interface ICPDelhiGalleryDisconnectedNavigator {

    fun showFilters()

    fun showConnectingDialog(
        connectionStepConfig: CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig,
        serialNumber: String?
    )

    fun showInfo()

    fun navigateBackToOverview()

    fun openWifiSettings()

    fun showWifiConnection()

}
