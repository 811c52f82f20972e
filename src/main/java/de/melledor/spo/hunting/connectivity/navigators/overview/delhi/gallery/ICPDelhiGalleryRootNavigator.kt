/*
 * The full gallery navigation contract, implemented by CPDelhiGalleryRootNavigator, which pushes
 * screens into the gallery container, signals the view model and hands exits to the overview root
 * navigator. The disconnected and local contracts use only signatures found here.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.models.shared.presentation.ICPGalleryItemModel

interface ICPDelhiGalleryRootNavigator {

    fun showLocalPreview(galleryItem: ICPGalleryItemModel)

    fun showProductPreview(galleryItem: ICPGalleryItemModel)

    fun showFilters()

    fun popBackAndNotify()

    fun showGallery()

    fun showConnectingDialog(
        connectionStepConfig: CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig,
        serialNumber: String?
    )

    fun notifyRefresh()

    fun notifyReset()

    fun showInfo()

    fun navigateToOverviewDetails()

    fun navigateBackToOverview()

    fun showWifiConnection()

    fun openWifiSettings()
}
