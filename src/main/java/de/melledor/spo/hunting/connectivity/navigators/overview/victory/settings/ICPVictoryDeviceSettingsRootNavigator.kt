package de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings

/**
 * Navigation actions of CPVictoryDeviceSettingsRootNavigator, as its screen and view model call them.
 */
interface ICPVictoryDeviceSettingsRootNavigator {
    fun showFirstInfo()
    fun showResultDisplaySettings()
    fun showDeviceSettings()
    fun showBallisticSettings()
    fun showSecondInfo()
    fun showThirdInfo()
    fun showFourthInfo()
    fun goBack()
}
