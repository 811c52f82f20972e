/*
 * Routes actions from the disconnected gallery screen either to dialogs in that fragment's child
 * fragment manager or to the gallery root navigator. The dialog methods check the fragment first.
 * Committing after the state is saved throws, and the child manager is unusable before attach. The
 * other methods only forward to a root method whose name differs from the caller's, so follow the
 * call rather than the name.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.gallery.CPSingapurGalleryDisconnFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

internal class CPSingapurGalleryDisconnectedNavigator(
    private val fragment: CPSingapurGalleryDisconnFragment,
    private val rootNavigator: ICPSingapurGalleryRootNavigator,
) : ICPSingapurGalleryDisconnectedNavigator {

    override fun closeGallery() {
        if (!fragment.isStateSaved) {
            // DialogFragment.show commits its own transaction, which is why the state-saved guard
            // above is needed.
            CPSingapurHowToConnectFragment().show(
                fragment.childFragmentManager,
                CPSingapurHowToConnectFragment.Companion.getClassName()
            )
        }
    }

    override fun showOfflineHelp() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            val type = ConnectedProductDemoType.Singapur
            // The demo type is fixed to Singapur, and the notice is shown through show(), which
            // commits on its own.
            CPDemoNoticeFragment.Companion
                .newInstance(type)
                .show(
                    fragment.childFragmentManager,
                    CPDemoNoticeFragment.Companion.getClassName()
                )
            commit()
        }
    }

    override fun retryConnection() {
        rootNavigator.showInfo()
    }

    override fun showWifiConnection(model: CPWifiConnectionModel) {
        // The model is non-null here, although the root also accepts null.
        rootNavigator.showConnecting(model)
    }

    override fun showDisconnectedNotice() {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.beginTransaction().run {
            val messageDataModel = MessageDataModel(
                title = fragment.getString(R.string.cp_singapur_gallery_disconnected_title),
                message = fragment.getString(R.string.cp_singapur_gallery_not_connected_alert_message)
            )
            // Added without a container id, so the InfoDialogFragment appears as a dialog; it is
            // tagged with its class name.
            add(
                InfoDialogFragment.Companion.newInstance(messageDataModel),
                InfoDialogFragment.Companion.getClassName()
            )
            commit()
        }

    }

    override fun openWifiSettings() {
        rootNavigator.showQuestion()
    }

    override fun goBack() {
        rootNavigator.showFilters()
    }

    override fun openLocalGallery() {
        rootNavigator.showConnectionError()
    }
}
