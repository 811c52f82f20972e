package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

/**
 * Navigation actions for the connectivity settings screen and its system settings links.
 */
interface ICPDelhiConnectivitySettingsNavigator {
    fun openWifiSettings()
    fun openBluetoothSettings()
    fun showConnectionInfo()
    fun showDisconnectQuestion()
    fun closeConnectivitySettings()
}
