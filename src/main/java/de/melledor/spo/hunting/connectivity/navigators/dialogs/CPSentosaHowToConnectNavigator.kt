/*
 * Navigation for the Sentosa how-to-connect dialog. showManualConnect hands control to the root
 * navigator's search screen, and close dismisses the how-to dialog without allowing state loss.
 */
package de.melledor.spo.hunting.connectivity.navigators.dialogs

import de.melledor.spo.hunting.connectivity.dialogs.CPSentosaHowToConnectFragment
import de.melledor.spo.hunting.connectivity.navigators.ICPRootNavigator

import javax.inject.Inject

class CPSentosaHowToConnectNavigator @Inject constructor(
    private val fragment: CPSentosaHowToConnectFragment,
    private val rootNavigator: ICPRootNavigator
) : ICPSentosaHowToConnectNavigator {

    override fun showManualConnect() {
        // This only opens search and leaves the how-to dialog open, so close must be called
        // separately to dismiss it.
        rootNavigator.showSearch()
    }

    override fun close() {
        fragment.dismissDialog(allowStateLoss = false, fromOnDismiss = false)
    }
}
