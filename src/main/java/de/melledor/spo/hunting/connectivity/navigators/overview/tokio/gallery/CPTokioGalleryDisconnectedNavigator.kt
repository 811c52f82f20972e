/*
 * Serves the disconnected Tokio gallery screen. Most calls go straight to the gallery root
 * navigator, while three dialogs are shown from the screen's own child fragment manager. Each
 * dialog path first checks the fragment's lifecycle, either that its state is not yet saved or
 * that it is still added. A late call from the screen is then dropped instead of touching a
 * detached or saved fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.gallery.CPTokioGalleryDisconnFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

class CPTokioGalleryDisconnectedNavigator(
    private val fragment: CPTokioGalleryDisconnFragment,
    private val rootNavigator: ICPTokioGalleryRootNavigator
) : ICPTokioGalleryDisconnectedNavigator {

    override fun closeRoot() {
        rootNavigator.closeRoot()
    }

    override fun showFilters() {
        rootNavigator.showFilters()
    }

    override fun showConnectingError() {
        rootNavigator.showConnectingError()
    }

    /**
     * The retry is handled by the root showing its retry view; this navigator starts no connection
     * itself.
     */
    override fun onRetryConnection() {
        rootNavigator.showRetryView()
    }

    override fun showDisconnectedInfo() {
        rootNavigator.showDisconnectedInfo()
    }

    override fun showNoNetworkMessage() {
        rootNavigator.showNoNetworkMessage()
    }

    override fun showHowToConnectDialog() {
        // DialogFragment.show commits a transaction, which throws once the state is saved, so the
        // dialog is simply skipped then.
        if (!fragment.isStateSaved) {
            CPTokioHowToConnectFragment()
                .show(fragment.childFragmentManager, CPTokioHowToConnectFragment.getClassName())
        }
    }

    override fun showTokioDemo() {
        fragment.apply {
            // childFragmentManager and getString need an attached fragment, so nothing is shown
            // before attach or after detach.
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    CPDemoNoticeFragment
                        .newInstance(ConnectedProductDemoType.Tokio)
                        .show(childFragmentManager, CPDemoNoticeFragment.getClassName())
                    commitAllowingStateLoss()
                }
            }
        }
    }

    override fun showConnecting(connectionModel: CPWifiConnectionModel) {
        rootNavigator.showConnecting(connectionModel)
    }

    override fun showAlreadyConnectedDialog() {
        fragment.apply {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    InfoDialogFragment
                        .newInstance(
                            MessageDataModel(
                                title = getString(R.string.cp_overview_items_state_connected_title),
                                message = getString(R.string.cp_overview_items_state_connected_alert_message)
                            )
                        ).run {
                            add(this, InfoDialogFragment.getClassName())
                        }
                    // Committing with state loss lets the dialog appear even after the state is
                    // saved, but it may then be missing after a restore.
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
