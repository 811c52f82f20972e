/*
 * Navigation actions that the device settings screen can trigger; its implementation forwards each
 * one to the settings root navigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory.settings

interface ICPVictoryDeviceSettingsNavigator {

    fun showFirstInfo()

    fun showResultDisplaySettings()

    fun showBallisticSettings()

    fun showSecondInfo()

    fun goBack()
}
