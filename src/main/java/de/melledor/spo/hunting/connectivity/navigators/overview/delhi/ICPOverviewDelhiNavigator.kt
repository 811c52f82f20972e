/*
 * Declares the navigation actions the Delhi overview screen can request: dialogs for connecting,
 * the date and battery questions, firmware update and sync progress, plus URL opening and
 * screen-level moves. The implementation shown forwards many of these to the root navigator and
 * handles the rest with dialogs on its fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel

interface ICPOverviewDelhiNavigator {
    fun showErrorDialog()
    fun showModel(model: DelhiModel)
    fun showDateQuestion(date: String)
    fun showConnecting(connectionStepConfig: DelhiConnectionStepConfig, deviceName: String?)
    fun showReconnectBeforeUpdateInfo()
    fun dismissSyncLoader()
    fun showFirmwareProgress()
    /**
     * The implementation shown calls onPositiveClick from the dialog's cancel path only.
     */
    fun navigateFirmwareUpdateAvailable(onPositiveClick: () -> Unit)
    fun goBack()
    fun hideProgress()
    fun showHome()
    fun close()
    fun setLoading(loading: Boolean)
    fun setVisible(visible: Boolean)
    fun navigateUp()
    fun openRegisterProductUrl()
    fun showFirmwareInfo()
    fun openManual()
    fun onWifiAlreadyConnected()
    fun onBluetoothAlreadyConnected()
    fun showSupport()
    fun showConnectionHelp()
    fun showSyncLoader()
    fun showUpdateBatteryWarning()
    fun connectBluetooth(connectionType: DelhiConnectionType.Bluetooth)
}
