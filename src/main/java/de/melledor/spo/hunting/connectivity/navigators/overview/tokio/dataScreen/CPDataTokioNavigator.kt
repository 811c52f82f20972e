/*
 * Gives the Tokio data screen one way out: navigateToRoot asks the overview root navigator to open
 * camera setup.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.dataScreen

import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.CPOverviewTokioRootNavigator
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioRootNavigator
import javax.inject.Inject

class CPDataTokioNavigator @Inject constructor(
    rootNavigator: CPOverviewTokioRootNavigator,
) : ICPDataTokioNavigator {

    /**
     * Kept as the interface type, although the injected constructor asks for the concrete class.
     */
    private val rootNavigator: ICPOverviewTokioRootNavigator = rootNavigator

    override fun navigateToRoot() {
        rootNavigator.openCameraSetup()
    }

}
