/*
 * Shows the data fragment by forwarding to the root navigator's showConnecting, held under its
 * interface type.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import javax.inject.Inject

class CPDataSentosaNavigator @Inject constructor(
    rootNavigator: CPOverviewSentosaRootNavigator,
) : ICPDataSentosaNavigator {

    private val rootNavigator: ICPOverviewSentosaRootNavigator = rootNavigator

    override fun showDataFragment() {
        rootNavigator.showConnecting()
    }
}
