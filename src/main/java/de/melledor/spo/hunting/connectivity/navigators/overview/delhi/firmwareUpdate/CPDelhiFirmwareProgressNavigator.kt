/*
 * Forwards the firmware progress dialog's two navigation requests to the Delhi overview root
 * navigator: going back refreshes the root, and going to the overview shows its terms.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.firmwareUpdate

import de.melledor.spo.hunting.connectivity.dialogs.CPDelhiFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.CPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator

class CPDelhiFirmwareProgressNavigator(
    fragment: CPDelhiFirmwareProgressDialogFragment,
    rootNavigator: CPOverviewDelhiRootNavigator
) : ICPDelhiFirmwareProgressNavigator {
    /**
     * Typed as the interface, so only ICPOverviewDelhiRootNavigator's members can be called
     * through it.
     */
    private val rootNavigator: ICPOverviewDelhiRootNavigator = rootNavigator

    override fun navigateBack() {
        rootNavigator.refresh()
    }

    override fun navigateToOverview() {
        rootNavigator.showTerms()
    }
}
