/*
 * Declares the navigation steps an overview screen for a connected device can request: sub-pages,
 * dialogs, info and help pages, rename, messages, back and close.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.shanghai

interface ICPOverviewShanghaiNavigator {
  fun showRemoteControl(deviceId: Int)
  fun showSettingsPage()
  fun showDataPage()
  fun showRemoteHelp()
  fun showOverviewInfo()
  fun returnToOverview()
  fun showFirmwareInfo()
  fun showSupportInfo()
  fun showWarningDialog()
  fun showDemoDialog()
  fun showDeviceData(deviceId: Int)
  fun navigateBack()
  fun showErrorDialog()
  fun showTimeoutError()
  /**
   * The flag has the same name as the one on the root navigator's rename call.
   */
  fun showRenameDialog(storeInField: Boolean)
  /**
   * serialNumber is nullable, so settings can be requested without one.
   */
  fun showSettingsFor(deviceId: Int, serialNumber: String?)
  fun showDeviceInfo()
  fun showSerialNumber(serialNumber: String?)
  fun showCalibrationInfo()
  fun showHelpDialog()
  fun showNoticeDialog()
  fun showNameHelp()

  fun showMessage(message: String)

  fun closeOverview()

  fun showConnecting()
}
