/*
 * Declares the Victory root navigator's screen switches, info pages, back navigation and demo
 * notice, which mostly match ICPOverviewVictoryNavigator.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.victory

import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType

/**
 * Navigation actions of CPOverviewVictoryRootNavigator, as its screen and view model call them.
 */
interface ICPOverviewVictoryRootNavigator {
    fun showResultDisplay()
    fun showOverview()
    fun showSetupInfo()
    fun showConnectionInfo()
    fun showDataUsage()
    fun showBallisticOverview()
    fun showDeviceSettings()
    fun showTroubleshootInfo()
    fun showSafetyInfo()
    fun showUsageInfo()
    /**
     * The only member here that returns a value. Its Boolean gives the caller an answer after the
     * pop.
     */
    fun popNestedFragment(): Boolean
    fun goBackward()
    fun showDemoNotice(productType: ConnectedProductDemoType)
    fun popToRoot()
}
