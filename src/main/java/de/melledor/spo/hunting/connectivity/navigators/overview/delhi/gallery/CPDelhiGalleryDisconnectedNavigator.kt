/*
 * Routes navigation for the gallery screen shown while disconnected. Info, back, filters and the
 * connecting dialog pass straight to the gallery root navigator. The Wi-Fi connection action is
 * handled here instead: it opens an info dialog built from an AlreadyConnectedType's title and
 * description strings, inside the fragment's child fragment manager.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.gallery

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.gallery.CPDelhiGalleryDisconnectedFragment
import de.melledor.spo.hunting.connectivity.models.enums.AlreadyConnectedType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import javax.inject.Inject

class CPDelhiGalleryDisconnectedNavigator @Inject constructor(
    private val fragment: CPDelhiGalleryDisconnectedFragment,
    private val rootNavigator: ICPDelhiGalleryRootNavigator
) : ICPDelhiGalleryDisconnectedNavigator {

    fun showAlreadyConnectedDialog(type: AlreadyConnectedType) {
        // This guard comes first because getString and childFragmentManager throw when the
        // fragment has no host, so a call after detach is silently dropped.
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val title = fragment.getString(type.titleResId)
            val description = fragment.getString(type.descriptionResId)
            val model = MessageDataModel(title, description)
            transaction.add(InfoDialogFragment.newInstance(model), InfoDialogFragment.getClassName())
            // commitAllowingStateLoss does not throw if the fragment's state is already saved, but
            // the added dialog may then be lost on recreation.
            transaction.commitAllowingStateLoss()
        }
    }

    override fun showInfo() {
        rootNavigator.showInfo()
    }

    override fun navigateBackToOverview() {
        rootNavigator.navigateBackToOverview()
    }

    override fun showFilters() {
        rootNavigator.showFilters()
    }

    override fun showConnectingDialog(
        connectionStepConfig: CPDelhiGalleryConnectingDialogFragment.GalleryConnectionStepConfig,
        ssid: String?
    ) {
        rootNavigator.showConnectingDialog(connectionStepConfig, ssid)
    }

    /**
     * Uses the WIFI variant of the already-connected dialog.
     */
    override fun showWifiConnection() {
        showAlreadyConnectedDialog(AlreadyConnectedType.WIFI)
    }

    override fun openWifiSettings() {
        showAlreadyConnectedDialog(AlreadyConnectedType.BLUETOOTH)
    }

}
