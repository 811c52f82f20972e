/*
 * Each request from the device settings screen is passed to the settings root navigator, which
 * owns the fragment transactions. goBack is forwarded as goBack, and the root navigator then turns
 * it into goBackward on the overview navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings

import de.melledor.spo.hunting.connectivity.fragments.overview.victory.settings.CPVictoryDeviceSettingsFragment

internal class CPVictoryDeviceSettingsNavigator(
    private val root: ICPVictoryDeviceSettingsRootNavigator,
    fragment: CPVictoryDeviceSettingsFragment,
) : ICPVictoryDeviceSettingsNavigator {

    override fun showFirstInfo() {
        root.showFirstInfo()
    }

    override fun showResultDisplaySettings() {
        root.showResultDisplaySettings()
    }

    override fun showBallisticSettings() {
        root.showBallisticSettings()
    }

    override fun showSecondInfo() {
        root.showSecondInfo()
    }

    override fun goBack() {
        root.goBack()
    }
}
