/*
 * Closes the Victory how-to-connect dialog and then hands either the connected model or a Victory
 * timeout to the root navigator reached through that fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators

import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPVictoryHowToConnectFragment
import de.melledor.spo.hunting.connectivity.models.victory.domain.VictoryModel

class CPVictoryHowToConnectNavigator(fragment: CPVictoryHowToConnectFragment): ICPVictoryHowToConnectNavigator {

    val fragment = fragment

    override fun connectVictory(model: VictoryModel) {
        if (fragment.isAdded) {
            fragment.dialog?.dismiss()
        }
        // The root navigator is called even when the fragment is no longer added; only the dismiss
        // is guarded.
        fragment.rootNavigator.showConnected(model)
    }

    override fun showTimeout() {
        if (fragment.isAdded) {
            fragment.dialog?.dismiss()
        }
        fragment.rootNavigator.showTimeout(CPTimeoutDialogFragment.Type.VictoryRF)
    }

}
