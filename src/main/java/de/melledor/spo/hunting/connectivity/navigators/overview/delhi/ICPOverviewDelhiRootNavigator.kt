/*
 * Declares the screen-level navigation of the Delhi flow that the overview navigator delegates to.
 * It covers switching content (welcome, model, home, terms, sync screen), showing connection
 * results, errors, success, toasts and already-connected notices, and controlling loading and
 * visibility. isWifiAvailable is the only member that returns a value, so callers can query Wi-Fi
 * before navigating. Errors and toasts take resource ids.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeUser
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiConnectionResult
import de.melledor.spo.hunting.connectivity.models.enums.AlreadyConnectedType

interface ICPOverviewDelhiRootNavigator {
    fun showWelcome()
    fun showModel(model: DelhiModel)
    /**
     * Accepts only the KnownWifi step config, a narrower type than the general config the overview
     * navigator's showConnecting takes.
     */
    fun showKnownWifiConnecting(connectionStepConfig: DelhiConnectionStepConfig.KnownWifi, deviceName: String?)
    fun openWifiSettings()
    fun applyColorScheme(colorScheme: DelhiColorSchemeUser)
    fun showConnectionResult(connectionResult: DelhiConnectionResult)
    fun isWifiAvailable(): Boolean
    fun goBack()
    fun hideProgress()
    fun showHome()
    fun openSyncScreen()
    fun refresh()
    fun close()
    fun setLoading(loading: Boolean)
    fun showTerms()
    fun setVisible(visible: Boolean)
    fun navigateUp()
    fun showFirmwareInfo()
    fun showSupport()
    fun showConnectionHelp()
    /**
     * The overview navigator passes a raw resource id here, so resId is not limited to string
     * resources.
     */
    fun showError(resId: Int)
    fun showSuccess()
    fun showToast(resId: Int)
    fun showAlreadyConnected(alreadyConnectedType: AlreadyConnectedType)
    fun connectBluetooth(connectionType: DelhiConnectionType.Bluetooth)
}
