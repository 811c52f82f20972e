/*
 * Declares the root navigation contract for the overview of a connected device, which
 * CPOverviewShanghaiRootNavigator implements. It covers page switching, info pages, dialogs,
 * connection results and errors, and closing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai

import de.melledor.spo.hunting.connectivity.models.shanghai.ShanghaiConnectionResult

interface ICPOverviewShanghaiRootNavigator {

  fun closeRoot()
  fun returnToRoot()

  /**
   * Returns whether the back press was consumed; false leaves it to the caller.
   */
  fun goBack(): Boolean

  fun showOverview()

  fun showSettings(deviceId: Int, serialNumber: String?)

  fun showData()
  fun showRemoteControl(deviceId: Int)
  fun showDemoNotice()

  fun handleConnectionResult(connectionResult: ShanghaiConnectionResult)

  fun showNoticePage()

  fun showHelpPage()
  fun showInfoPage()

  fun showConnectionError()
  fun showConnectionTimeout()

  fun showConnectingErrorDialog()

  fun navigateChangeName(storeInField: Boolean)
  fun showZeroingProfiles(deviceId: Int)
}
