/*
 * Navigation for the Delhi how-to-connect dialog. dismiss closes it unless its state is saved, and
 * connectBluetooth shows the Delhi error dialog. The error dialog is hosted directly in the
 * injected root fragment's child manager, so no parent lookup is made and nothing can throw for a
 * missing parent.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import androidx.fragment.app.FragmentManager
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDelhiErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiHowToConnectFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.core.extensions.getClassName

import javax.inject.Inject

class CPDelhiHowToConnectNavigator @Inject constructor(
    private val fragment: CPDelhiHowToConnectFragment,
    private val rootFragment: CPRootFragment
) : ICPDelhiHowToConnectNavigator {

    override fun dismiss() {
        if (!fragment.isStateSaved) {
            fragment.dismissDialog(false, false)
        }
    }

    /**
     * The parameter type admits only the Bluetooth case of DelhiConnectionType.
     */
    override fun connectBluetooth(type: DelhiConnectionType.Bluetooth) {
        val fragment = CPConnectingDelhiErrorDialogFragment.newInstance(type)
        // The root fragment is used as host here, while the other Delhi navigators use the
        // dialog's parent.
        val ft: FragmentManager = rootFragment.childFragmentManager
        fragment.show(ft, CPConnectingDelhiErrorDialogFragment.getClassName())
    }
}
