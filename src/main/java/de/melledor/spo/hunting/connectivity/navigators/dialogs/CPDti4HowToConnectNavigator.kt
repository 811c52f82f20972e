/*
 * Navigation for the Dti4 how-to-connect dialog. showTimeoutError swaps it for the manual-connect
 * dialog in the root fragment's child manager, and close dismisses the how-to dialog without
 * allowing state loss.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPDti4HowToConnectFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ManualConnectDialogFragment
import de.melledor.spo.hunting.connectivity.fragments.CPRootFragment
import de.melledor.spo.hunting.core.extensions.className

class CPDti4HowToConnectNavigator(
    private val fragment: CPDti4HowToConnectFragment,
    private val parentFragment: CPRootFragment
) : ICPDti4HowToConnectNavigator {

    override fun showTimeoutError() {
        if (parentFragment.isAdded) {
            parentFragment.childFragmentManager.beginTransaction().apply {

                add(
                    CPDti4ManualConnectDialogFragment.newInstance(null),
                    CPDti4ManualConnectDialogFragment.className
                )
                // FragmentTransaction has no close method, so this resolves to the navigator's
                // close. The how-to dialog is dismissed before this transaction is committed.
                close()
            }.commit()
        }
    }

    override fun close() {
        fragment.dismissDialog(allowStateLoss = false, fromOnDismiss = false)
    }
}
