package de.melledor.spo.hunting.connectivity.navigators.overview.victory

import de.melledor.spo.hunting.connectivity.dialogs.CPTimeoutDialogFragment
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectedProductModel
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType

/**
 * Navigation actions of CPOverviewVictoryNavigator, as its screen and view model call them.
 */
interface ICPOverviewVictoryNavigator {
    fun checkPermissions()
    fun showFirmwareUpdateDialog(model: ConnectedProductModel)
    fun onDismiss()
    fun onConfirm()
    fun onCancel()
    fun showTimeoutDialog(type: CPTimeoutDialogFragment.Type)
    fun openLink()
    fun showResultDisplay()
    fun goBackward()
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
