/*
 * Navigation for the Delhi gallery connecting dialog, with the same steps as the Delhi connecting
 * navigator. dismiss closes the dialog unless its state is saved, and connect shows the Delhi
 * error dialog for a type in the parent fragment's child fragment manager.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPConnectingDelhiErrorDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiGalleryConnectingDialogFragment
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.core.extensions.getClassName

import javax.inject.Inject

class CPDelhiGalleryConnectingNavigator @Inject constructor(
    private val fragment: CPDelhiGalleryConnectingDialogFragment
) : ICPDelhiGalleryConnectingNavigator {

    override fun dismiss() {
        // With allowStateLoss false, dismissing after the state is saved is avoided, so the call
        // does nothing then.
        if (!fragment.isStateSaved) {
            fragment.dismissDialog(false, false)
        }
    }

    override fun connect(type: DelhiConnectionType) {
        val fragment = CPConnectingDelhiErrorDialogFragment.newInstance(type)
        // The dialog's parent hosts the error dialog. requireParentFragment throws when there is
        // none.
        val ft = this.fragment.requireParentFragment().childFragmentManager
        fragment.show(ft, CPConnectingDelhiErrorDialogFragment.getClassName())
    }
}
