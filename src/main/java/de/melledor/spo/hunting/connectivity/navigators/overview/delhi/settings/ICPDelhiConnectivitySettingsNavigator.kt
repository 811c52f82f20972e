package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

/**
 * Navigation actions for the connectivity settings screen: leaving it and its dialogs.
 */
interface ICPDelhiConnectivitySettingsNavigator {
    fun showConnectivityDialogA()
    fun showConnectivityDialogB()
    fun showConnectivityDialogC()
    fun showConnectivityDialogD()

    fun showConnectivityDialogE()
}
