/*
 * Opens the Dti4 connecting dialog from the manual-connect dialog. The attempt is always marked as
 * manual, and the connection model is passed through as given, including null. Nothing is shown
 * while the root fragment is detached.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDti4DialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.core.extensions.className

class CPDti4ManualConnectDialogNavigator(private val parentFragment: CPRootFragment) :
    ICPDti4ManualConnectDialogNavigator {

    override fun showConnectingDialog(connectionModel: CPWifiConnectionModel?) {
        if (parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {
                // isManual is true on this path, which tells the connecting dialog that the user
                // entered the connection by hand.
                val fragment = CPConnectingDti4DialogFragment.newInstance(connectionModel, isManual = true)
                add(fragment, CPConnectingDti4DialogFragment.className)
            }.commit()
        }
    }
}
