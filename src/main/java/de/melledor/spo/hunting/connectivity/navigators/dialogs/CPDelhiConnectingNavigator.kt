/*
 * Drives navigation from the Delhi connecting dialog. dismiss closes that dialog, and connect
 * opens the Delhi error dialog for a connection type in the parent's child fragment manager.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import androidx.fragment.app.FragmentManager
import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDelhiErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.core.extensions.getClassName

import javax.inject.Inject

class CPDelhiConnectingNavigator @Inject constructor(
    private val fragment: CPDelhiConnectingDialogFragment
) : ICPDelhiConnectingNavigator {

    override fun dismiss() {
        // Dismissal is skipped once state is saved because allowStateLoss is false, so a late call
        // is dropped silently.
        if (!fragment.isStateSaved) {
            fragment.dismissDialog(false, false)
        }
    }

    override fun connect(type: DelhiConnectionType) {
        val fragment = CPConnectingDelhiErrorDialogFragment.newInstance(type)
        // this.fragment is the injected dialog, and the local fragment shadows it.
        // requireParentFragment throws if there is no parent. Hosting the error dialog in the
        // parent means it does not depend on this dialog staying open.
        val ft: FragmentManager = this.fragment.requireParentFragment().childFragmentManager
        fragment.show(ft, CPConnectingDelhiErrorDialogFragment.getClassName())
    }
}
