/*
 * Forwards the data screen's request for data settings to the injected overview root navigator,
 * which then opens the settings screen.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4

import javax.inject.Inject

class CPDataDti4Navigator @Inject constructor(
    rootNavigator: CPOverviewDti4RootNavigator,
) : ICPDataDti4Navigator {

    private val rootNavigator: ICPOverviewDti4RootNavigator = rootNavigator

    override fun navigateDataSettings() {
        rootNavigator.navigateSettings()
    }
}
