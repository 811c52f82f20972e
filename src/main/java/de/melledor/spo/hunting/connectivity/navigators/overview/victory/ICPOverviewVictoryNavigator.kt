/*
 * Declares the Victory overview navigator. Because it extends ICPHowToConnectRootNavigator, an
 * implementation must also provide every member of that interface next to these screen, info, link
 * and permission calls.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.navigators.ICPHowToConnectRootNavigator

/**
 * Navigation actions of CPOverviewVictoryNavigator, as its screen and view model call them.
 */
interface ICPOverviewVictoryNavigator : ICPHowToConnectRootNavigator {
    fun checkPermissions()
    fun openLink()
    fun showResultDisplay()
    fun showOverview()
    fun goBackward()
    /**
     * The demo notice takes a ConnectedProductDemoType, so one call serves several product types.
     */
    fun showDemoNotice(productType: ConnectedProductDemoType)
    fun showSetupInfo()
    fun showConnectionInfo()
    fun showDataUsage()
    fun showBallisticOverview()
    fun showDeviceSettings()
    fun openProductManual()
    fun openRegistration()
    fun popToRoot()
}
