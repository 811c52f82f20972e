/*
 * Handles navigation for the gallery screen shown while no device is connected. It shows three
 * dialogs itself, all on the fragment's child fragment manager: the connected alert,
 * how-to-connect and the demo notice. Requests for info, filters, connection error, connecting and
 * overview are passed unchanged to the root gallery navigator, which owns the shared container.
 * Before showing a dialog, each local method checks the fragment's lifecycle state (isAdded or
 * isStateSaved); if the fragment cannot host the dialog, nothing is shown.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.gallery

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.gallery.CPDti4GalleryDisconnFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel

class CPDti4GalleryDisconnectedNavigator(
    val fragment: CPDti4GalleryDisconnFragment,
    val rootNavigator: ICPDti4GalleryRootNavigator
) : ICPDti4GalleryDisconnectedNavigator {

    override fun showConnectedAlert() {
        // Both childFragmentManager and getString need an attached fragment, so a detached
        // fragment drops the alert without any error.
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            // title and message string resources
            val model = MessageDataModel(
                fragment.getString(R.string.cp_dti4_disconnected_title),
                fragment.getString(R.string.cp_dti4_disconnected_description)
            )
            val infoDialog = InfoDialogFragment.newInstance(model)
            // The dialog is added without a container, so it shows as a dialog, and the class-name
            // tag lets it be looked up later.
            transaction.add(infoDialog, InfoDialogFragment.getClassName())
            transaction.commit()
        }
    }

    override fun showHowToConnect() {
        // DialogFragment.show commits a transaction, and a commit after onSaveInstanceState throws
        // IllegalStateException, so the dialog is skipped in that state.
        if (!fragment.isStateSaved) {
            val alert = CPDti4HowToConnectFragment()
            alert.show(fragment.childFragmentManager, CPDti4HowToConnectFragment.getClassName())
        }
    }

    override fun showInfo() {
        rootNavigator.showInfo()
    }

    override fun showFilters() {
        rootNavigator.showFilters()
    }

    override fun showDemoNotice() {
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val demoAlert =
                CPDemoNoticeFragment.newInstance(ConnectedProductDemoType.Dti4)
            // DialogFragment.show runs its own transaction on the same child fragment manager, so
            // this call is what puts the notice on screen.
            demoAlert.show(
                fragment.childFragmentManager,
                CPDemoNoticeFragment.getClassName()
            )
            transaction.commit()
        }
    }

    override fun showConnectionError() {
        rootNavigator.showConnectionError()
    }

    /**
     * The connection model is non-null here, while the root navigator's showConnecting also
     * accepts null.
     */
    override fun showConnecting(connectionModel: CPWifiConnectionModel) {
        rootNavigator.showConnecting(connectionModel)
    }

    override fun showOverview() {
        rootNavigator.showOverview()
    }
}
