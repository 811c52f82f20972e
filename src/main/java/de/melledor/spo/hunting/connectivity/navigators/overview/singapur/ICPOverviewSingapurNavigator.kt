/*
 * Declares the Singapur overview's navigator calls: connection and Wi-Fi changes, status, busy and
 * refresh indicators, lifecycle-style actions, settings results and a large set of firmware update
 * dialogs. Every member returns nothing.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur

import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater

/**
 * Navigation actions of CPOverviewSingapurNavigator, as its screen and view model call them.
 */
interface ICPOverviewSingapurNavigator {
    fun onConnectionChanged()
    /**
     * The status text is nullable, so implementations are also called with no text.
     */
    fun setStatusText(text: String?)
    fun setBusy(busy: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun onRefreshRequested()
    fun onRetryRequested()
    fun onCancelRequested()
    fun onDemoTypeSelected()
    fun onConfirmRequested()
    fun onDismissRequested()
    fun onDataLoaded()
    fun onDataCleared()
    fun onWifiConnectionChanged(connectionModel: CPWifiConnectionModel)
    fun openWifiSettings()
    fun showConnectedAlert()
    fun showConnectBeforeUpdate()
    fun showFirmwareUpdateFailure()
    fun showDeviceUpdateWarning()
    fun showFirmwareSecondaryAlert()
    fun onStartAction()
    fun onResumeAction()
    fun onPauseAction()
    fun onStopAction()
    fun showFirmwareProgress()
    /**
     * The Dti4 updater reuses CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow for its new
     * flow, so this new-flow state type is shared by both products.
     */
    fun showFirmwareProgressNewFlowDialog()
    fun showFirmwareErrorDialog()
    fun showFirmwareReconnectDialog()
    fun showFirmwareReconnectErrorDialog()
    fun showSettingsError()
    fun showNoChangesError()
    fun showUpdateRestartWarning()
    fun showUpdateOptions()
    /**
     * Takes CPSingapurFirmwareUpdater.FirmwareUpdateStep. The Dti4 navigator takes the Dti4
     * updater's enum of the same name. As nested types of different classes, the two are distinct
     * and not interchangeable.
     */
    fun showFirmwareUpdateStep(step: CPSingapurFirmwareUpdater.FirmwareUpdateStep)
    fun onModelChanged(model: SingapurModel)
    fun showConfirmQuestion()
    fun showUpdateConfirmation()
    fun showSettingsSuccess()
    fun showChangePasswordDialog()
}
