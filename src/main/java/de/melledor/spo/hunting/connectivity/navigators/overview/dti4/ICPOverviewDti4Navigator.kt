/*
 * Declares what a Dti4 overview screen can ask of its navigator: moving to settings or back,
 * reacting to connection, Wi-Fi, name and model changes, and opening the dialogs around settings,
 * passwords and firmware updates. Every member returns nothing, so results come back only through
 * the implementation's own effects.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater

/**
 * Navigation actions of CPOverviewDti4Navigator, as its screen and view model call them.
 */
interface ICPOverviewDti4Navigator {
    fun navigateToSettings()
    fun navigateBack()
    fun onCancel()
    fun onRetry()
    fun startDemo()
    fun onConnect()
    fun onDisconnect()
    fun onNameChanged(name: String?)
    fun setFirmwareUpdating(updating: Boolean)
    fun onUpdateFinished()
    fun onRefresh()
    fun updateModel(model: Dti4Model)
    fun onDeviceStateChanged()
    fun onSettingsChanged()
    fun onWifiConnectionChanged(connectionModel: CPWifiConnectionModel)
    fun setWifiEnabled(enabled: Boolean)
    fun openWifiSettings()
    fun showReconnectBeforeUpdateDialog()
    fun showSettingsErrorDialog()
    fun showSettingsSuccessDialog()
    fun showChangePasswordDialog()
    fun showDisconnectWarningDialog()
    fun showConnectionErrorDialog()
    /**
     * The step is CPDti4FirmwareUpdater.FirmwareUpdateStep, which has only STEP_1 and STEP_2. The
     * updater wraps STEP_1 in MissingConfirmation when its upload gets no confirmation within the
     * 180-second timeout.
     */
    fun showFirmwareUpdateStepDialog(step: CPDti4FirmwareUpdater.FirmwareUpdateStep)
    fun showNoChangesErrorDialog()
    fun showFirmwareReconnectErrorDialog()
    fun showFirmwareHintDialog()
    fun showFirmwareReconnectDialog()
    fun showFirmwareErrorDialog()
    fun showFirmwareProgressDialog()
    /**
     * The Dti4 updater reports its new flow on getStateStream, using the Singapur updater's
     * FirmwareUpdateStatesNewFlow type. The old flow uses getProgressStream with its own
     * FirmwareUpdateStates.
     */
    fun showFirmwareProgressNewFlowDialog()
    fun showFirmwareStartDialog()
    fun showConfirmDialog()
    fun showQuestionDialog()
    fun showWifiConnectedAlertDialog()
}
