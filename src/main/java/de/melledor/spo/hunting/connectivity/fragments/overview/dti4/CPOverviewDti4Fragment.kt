/*
 * Drives the overview screen for a connected Dti4Model device. It wires the view model's commands
 * and observable fields to navigator calls, dialogs and the movement-alert background service, and
 * it serves as the binding handler and dialog callback for the screen. Wi-Fi setup runs as a
 * chain: disconnectWifi asks for location permission, then verifyCommand runs, its result feeds
 * checkAddedCommand, and a false result falls through to connectCommand. Firmware updates are
 * gated on legacy flow, connection, battery and SD values, then run through updateFirmwareNewFlow
 * or updateFirmware, whose status streams choose dialogs and the keep-screen-on flag. Command
 * subscriptions and update streams are added to the inherited disposeBag.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.dti4

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4ChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPDti4FirmwareReconnectErrorFragment
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4Model
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.overview.dti4.ICPOverviewDti4Navigator
import de.melledor.spo.hunting.connectivity.providers.CPDti4FirmwareUpdater
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.dti4.CPOverviewDti4ViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4OverviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.udp.services.MovementAlertService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeInt
import de.melledor.spo.hunting.shared.extensions.subscribeWithHandler
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject
import timber.log.Timber

class CPOverviewDti4Fragment : PermissionFragment<FragmentConnectedProductsDti4OverviewBinding>(),
    CPSingapurOverviewHandler,
    CPDti4FirmwareReconnectErrorFragment.FirmwareReconnectListener,
    AdjustableDialogPositiveCallback,
    CPDti4ChangePasswordDialogFragment.Dti4PasswordChangeDialogCallback {


    /**
     * Screen changes and most dialogs in this class go through this navigator, so a new result
     * branch normally needs a matching navigator call rather than view code here.
     */
    @Inject
    lateinit var navigator: ICPOverviewDti4Navigator

    /**
     * Shared by the data binding (set in onViewCreated) and every subscription in onAttach, so it
     * must be injected before super.onAttach runs.
     */
    @Inject
    lateinit var viewModel: CPOverviewDti4ViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Holds per-product boolean flags keyed by product number plus a global active flag.
     * disconnectWifi sets the product flag, the two hint checks below read and reset it, and
     * onSuccess writes a flag keyed by serial number instead.
     */
    @Inject
    lateinit var singapurPreferences: SingapurPreferences

    companion object

    /**
     * Shows the firmware hint dialog only when state is true, the device is connected, no firmware
     * update is running, and the preferences hold an entry for this product number or are marked
     * active. After showing it, the active flag is cleared and false is stored for the product
     * number. Called from the isUpdateNewFlow observer and again on every reconnect.
     */
    private fun clearPendingSyncFlag(state: Boolean) {
        if (state) {
            if (viewModel.isConnected.get() && !viewModel.firmwareUpdateRunning) {
                if (singapurPreferences.contains(viewModel.deviceModel.getFieldValue()?.productNumber) || singapurPreferences.isActive()) {
                    navigator.showFirmwareHintDialog()
                    singapurPreferences.setActive(false)
                    singapurPreferences.putBoolean(viewModel.deviceModel.getFieldValue()?.productNumber, false)
                }
            }
        }
    }

    /**
     * Same gating as clearPendingSyncFlag, with an extra check that batteryLevel is at least 30
     * and sdCardAvailable is at least 50000 before the firmware start dialog is shown. For
     * example, with battery 29 nothing is shown and the flags stay set. Battery changes alone do
     * not re-run this check; only the isConnected and isFirmwareAvailable observers do.
     */
    private fun clearPendingSyncFlagWithinLimits(state: Boolean) {
        if (state) {
            if (viewModel.isConnected.get() && !viewModel.firmwareUpdateRunning) {
                if (singapurPreferences.contains(viewModel.deviceModel.getFieldValue()?.productNumber) || singapurPreferences.isActive()) {
                    if (viewModel.batteryLevel.getIntValue() >= 30 && viewModel.sdCardAvailable.getIntValue() >= 50000) {
                        navigator.showFirmwareStartDialog()
                        singapurPreferences.setActive(false)
                        singapurPreferences.putBoolean(
                            viewModel.deviceModel.getFieldValue()?.productNumber,
                            false
                        )
                    }
                }
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_dti4_overview

    override fun getToolbarTitle(): String = getString(R.string.conn_products)

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach and before any lateinit field below is
        // touched; reading one earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Required so the framework calls onCreateOptionsMenu, which stores the menu used by
        // inflateMenu.
        setHasOptionsMenu(true)

        // A successful check closes the UDP socket and stops MovementAlertService before reporting
        // the model name, so no alert listener keeps running after the check.
        viewModel.checkCommand.results
            .subscribe {
                viewModel.udpService.closeSocket()
                getContext()?.let { ctx ->
                    ctx.stopService(Intent(ctx, MovementAlertService::class.java))
                }
                viewModel.deviceModel.getFieldValue()?.let { model: Dti4Model ->
                    navigator.onNameChanged(model.name)
                }
            }.addToDisposeBag(disposeBag)

        // On a failed check the navigator receives the current model unchanged; nothing is sent
        // when no model is loaded.
        viewModel.checkCommand.errors.subscribe {
            viewModel.deviceModel.getFieldValue()?.let { model: Dti4Model ->
                navigator.updateModel(model)
            }
        }.addToDisposeBag(disposeBag)

        // Second step of the connect chain. A true result only shows the already-connected alert,
        // while false triggers connectCommand, whose errors are handled below.
        viewModel.checkAddedCommand.results.subscribe {
            if (it) {
                navigator.showWifiConnectedAlertDialog()
            } else {
                executeCommand(viewModel.connectCommand)
            }
        }.addToDisposeBag(disposeBag)

        viewModel.checkAddedCommand.errors.subscribe {
            navigator.onSettingsChanged()
        }.addToDisposeBag(disposeBag)

        // Passes the verify result straight into checkAddedCommand, so checkAddedCommand only runs
        // after a successful verify.
        viewModel.verifyCommand.results.subscribe {
            viewModel.checkAddedCommand.execute(it)
        }.addToDisposeBag(disposeBag)

        // Demo mode and reset products get their own navigation. Any other error hands the stored
        // SSID and password to the navigator, which only happens when a model is loaded.
        viewModel.verifyCommand.errors.subscribe {
            when {
                it is ThrowableDemoMode -> navigator.startDemo()
                it is ProductResetedException -> navigator.onConnect()
                else -> {
                    viewModel.deviceModel.getFieldValue()?.let { deviceModel ->
                        navigator.onWifiConnectionChanged(
                            CPWifiConnectionModel(
                                deviceModel.ssid,
                                deviceModel.password
                            )
                        )
                    }

                }
            }
        }.addToDisposeBag(disposeBag)

        viewModel.connectCommand.errors.subscribe {
            if (it is ThrowableDemoMode) {
                navigator.startDemo()
            } else {
                navigator.onSettingsChanged()
            }
        }.addToDisposeBag(disposeBag)

        // Deleting records an analytics event before leaving the screen; deleteCommand is started
        // from onConfirmed with dialog id 10066.
        viewModel.deleteCommand.results.subscribe {
            analyticsProvider.trackEvent(ConnectedProductsEvent.EntryDeleted)
            navigator.onCancel()
        }.addToDisposeBag(disposeBag)

        // After the model is saved, firmware stays blocked and the availability info is refreshed
        // with true; the model is saved from the FinalSuccess branch of onStartUpdate.
        viewModel.changeModelCommand.results.subscribe {
            viewModel.isFirmwareBlocked.set(true)
            viewModel.updateFirmwareAvailabilityInfo(true)
        }.addToDisposeBag(disposeBag)

        // The menu is re-inflated on every connection change (only while attached, since
        // inflateMenu needs the fragment added). On connect, both hint checks re-run with the
        // current flag values, because those flags may have been set before the connection
        // existed.
        viewModel.isConnected.observeBoolean { value ->
            if (isAdded) {
                inflateMenu(R.menu.cp_overview_menu)
            }

            if (value) {
                clearPendingSyncFlagWithinLimits(viewModel.isFirmwareAvailable.getBooleanValue())
                clearPendingSyncFlag(viewModel.isUpdateNewFlow.getBooleanValue())
            }
        }

        viewModel.isFirmwareAvailable.observeBoolean {
            clearPendingSyncFlagWithinLimits(it)
        }

        viewModel.isUpdateNewFlow.observeBoolean {
            clearPendingSyncFlag(it)
        }

        viewModel.batteryLevel.observeInt {
            updateBatteryLevel(it)
        }

        // While Wi-Fi is up, the movement-alert service is started with the model serialized as
        // JSON under CONNECTED_PRODUCT_MODEL, or with no extra when no model is loaded. Losing
        // Wi-Fi resets the alert and password flags and stops the service.
        viewModel.isWifiConnected.observeBoolean { value ->
            if (value) {
                getContext()?.let { ctx ->
                    val wifiMonitor = Intent(ctx, MovementAlertService::class.java)
                    viewModel.deviceModel.getFieldValue()?.let { deviceModel ->
                        wifiMonitor.putExtra(
                            "CONNECTED_PRODUCT_MODEL",
                            GsonFactory.gson.toJson(deviceModel, Dti4Model::class.java)
                        )
                    }
                    ctx.startService(wifiMonitor)
                }
                viewModel.discoverMovementAlerts()
            } else {
                viewModel.isMovementAlertsFound.set(false)
                viewModel.isPasswordChecked.set(true)
                getContext()?.let { ctx ->
                    ctx.stopService(Intent(ctx, MovementAlertService::class.java))
                }
            }
        }

        // Closes the UDP socket whenever no movement alerts are marked as found.
        viewModel.isMovementAlertsFound.observeBoolean { value ->
            if (!value) {
                viewModel.udpService.closeSocket()
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Stores the menu and inflater so the isConnected observer can re-inflate later without
        // waiting for another framework callback.
        this.menu = menu
        this.menuInflater = inflater

        if (isAdded) {
            inflateMenu(R.menu.cp_overview_menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.more_details -> {
                navigator.navigateBack()
                true
            }
            R.id.delete_product -> {
                // In legacy flow, deleting starts the demo instead of asking for confirmation.
                if (viewModel.isLegacyFlow) {
                    navigator.startDemo()
                } else {
                    navigator.showQuestionDialog()
                }
                true
            }
            R.id.reset_product -> {
                navigator.setFirmwareUpdating(viewModel.isLegacyFlow)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onStart() {
        super.onStart()

        // Refreshes the battery status each time the screen becomes visible.
        viewModel.refreshBatteryStatus(null)
    }

    override fun onStop() {
        super.onStop()
        // Resets the disconnecting flag set in disconnectWifi, so leaving the screen does not keep
        // that state for the next visit.
        viewModel.isDisconnecting.setBooleanValue(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.handler = this

        // Renders the current battery level right away; after this, the batteryLevel observer from
        // onAttach handles updates.
        updateBatteryLevel(viewModel.batteryLevel.getIntValue())

        // Registers the view model with the same dispose bag as the fragment's subscriptions.
        viewModel.addToDisposeBag(disposeBag)
    }


    /**
     * Gate order matters: legacy flow, then connection, then battery below 30, then
     * sdCardAvailable below 50000. For example, battery 25 with plenty of space shows the confirm
     * dialog, and battery 80 with 40000 shows the connection error dialog. Only when all checks
     * pass does startUpdateFlow run.
     */
    override fun onSettingsClicked() {
        if (viewModel.isLegacyFlow) {
            navigator.startDemo()
        } else {
            if (!viewModel.isConnected.get()) {
                navigator.showReconnectBeforeUpdateDialog()
            } else {
                if (viewModel.batteryLevel.getIntValue() < 30) {
                    navigator.showConfirmDialog()
                } else if (viewModel.sdCardAvailable.getIntValue() < 50000) {
                    navigator.showConnectionErrorDialog()
                } else {
                    startUpdateFlow()
                }
            }
        }
    }


    override fun connectWifi() {
        // First step of the check path; its results and errors are handled in onAttach.
        executeCommand(viewModel.checkCommand)
    }

    /**
     * Does not recheck battery or storage, so callers such as dialog id 10072 reach the update
     * without those limits. When disconnected, it reconnects and calls itself again; connection
     * errors are only logged.
     */
    private fun startUpdateFlow() {
        if (viewModel.isLegacyFlow) {
            navigator.startDemo()
        } else {
            if (!viewModel.isConnected.get()) {
                // Reconnect first, then retry the update flow
                viewModel.connectToDevice(Unit).ignoreElement()
                    .subscribe({
                        startUpdateFlow()
                    }, { error ->
                        Timber.e(error)
                    })
                    .addToDisposeBag(disposeBag)
            } else {
                // The first lambda runs the new-flow updater and the second runs onStartUpdate;
                // which one runs is decided inside isNewUpdateFlow.
                viewModel.isNewUpdateFlow(
                    {
                        viewModel.updateFirmwareNewFlow().subscribeWithHandler { status: CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow ->
                            when {
                                status == CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FileUpload -> {
                                    Timber.e("CPFirmwareUpdaterNewFlow: FileUpload")
                                    navigator.showFirmwareProgressNewFlowDialog()
                                }
                                status == CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FirmwareUpdate -> {
                                    Timber.e("CPFirmwareUpdaterNewFlow: FirmwareUpdate")
                                    navigator.showDisconnectWarningDialog()
                                }
                                status == CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FinalSuccess -> {
                                    Timber.e("CPFirmwareUpdaterNewFlow: FinalSuccess")
                                    // On final success, the screen moves back to checking state,
                                    // marks no firmware available, forces a notify so bound views
                                    // refresh, and reloads the model.
                                    viewModel.isFirmwareChecking.set(true)
                                    viewModel.isFirmwareAvailable.set(false)
                                    viewModel.isFirmwareAvailable.notifyChange()
                                    viewModel.initModel()
                                }
                                status == CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError -> {
                                    Timber.e("CPFirmwareUpdaterNewFlow: MidError")
                                    navigator.showFirmwareErrorDialog()
                                }
                            }

                            // This path only clears the keep-screen-on flag on a final state; it
                            // adds the flag nowhere itself.
                            if (status.isFinalState()) {
                                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            }
                        }
                            .addToDisposeBag(disposeBag)
                    },
                    {
                        onStartUpdate()
                    }
                )
            }
        }
    }

    override fun startFeatures() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4NavigateLivestreamOverview)
        // Passes the legacy flag through to the navigator rather than branching here.
        navigator.setWifiEnabled(viewModel.isLegacyFlow)
    }

    override fun stopFeatures() {
        navigator.onRefresh()
    }

    override fun showWifiSettings() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.Dti4SyncToApp)
        navigator.onUpdateFinished()
    }

    override fun openDetails() {
        navigator.onDeviceStateChanged()
    }

    override fun closeDetails() {
        navigator.navigateToSettings()
    }

    override fun onOverviewLoaded() {
        throw NullPointerException()
    }

    override fun onPrimaryAction() {
        disconnectAndNavigateBack()
    }

    override fun onCancelled() {
        navigator.onCancel()
    }

    override fun onOverviewRefresh() {
        navigator.onDisconnect()
    }

    override fun disconnectWifi() {
        // Marks the screen as disconnecting and stores true for the product number, which arms the
        // firmware hint checks for the next connection.
        this.viewModel.isDisconnecting.set(true)
        singapurPreferences.putBoolean(this.viewModel.deviceModel.getFieldValue()?.productNumber, true)

        // When isEnabled is true, location permission is requested, leading to
        // onLocationPermissionGranted and then verifyCommand. Otherwise the system Wi-Fi settings
        // are opened.
        if (viewModel.isEnabled()) {
            requestLocationPermission()
        } else {
            navigator.openWifiSettings()
        }
    }


    override fun onConfirmed(id: Long) {

        // Only dialog id 10066 is handled here; every other id goes to the parent implementation.
        when (id) {
            10066L -> {
                executeCommand(viewModel.deleteCommand)
            }
            else -> {
                super.onConfirmed(id)
            }
        }
    }

    override fun onPositiveClick(id: Long) {
        // Ids 10070, 10072 and 10073 re-enter the update path at different depths: full gate
        // checks, update flow without limit checks, and the legacy-style updater directly. Other
        // ids are ignored.
        when (id) {
            10070L -> {
                onSettingsClicked()
            }

            10072L -> {
                startUpdateFlow()
            }

            10073L -> {
                if (viewModel.isLegacyFlow) {
                    navigator.startDemo()
                } else {
                    // Reconnects first when needed; a failed reconnect is only logged and no
                    // update starts.
                    if (!viewModel.isConnected.get()) {
                        viewModel.connectToDevice(Unit).ignoreElement()
                            .subscribe({
                                onStartUpdate()
                            }, { error ->
                                Timber.e(error)
                            })
                            .addToDisposeBag(disposeBag)
                    } else {
                        onStartUpdate()
                    }
                }
            }
        }
    }

    override fun onReconnectRequested() {
        // Called from the reconnect error dialog to let the firmware updater try the reconnect
        // step again.
        viewModel.firmwareUpdater.retry()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 17 cancels the firmware updater whatever the result code is; other codes go
        // to the parent.
        if (requestCode == 17) {
            viewModel.firmwareUpdater.cancel()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSuccess() {
        // Stores true under the device serial number, or under an empty key when no model is
        // loaded, before showing the success dialog.
        singapurPreferences.putBooleanForKey(
            viewModel.deviceModel.getFieldValue()?.serialNumber ?: "", true
        )
        navigator.showSettingsSuccessDialog()
    }

    override fun onError(throwable: Throwable) {
        // Only SettingsNoChangesException gets its own dialog; every other throwable shares the
        // generic settings error dialog.
        when (throwable) {
            is SettingsNoChangesException -> {
                navigator.showNoChangesErrorDialog()
            }
            else -> {
                navigator.showSettingsErrorDialog()
            }
        }
    }

    override fun onLocationPermissionGranted() {
        // verifyCommand runs only with both permission and location services on; otherwise the
        // permission dialog is shown again.
        if (isLocationEnabled()) {
            executeCommand(viewModel.verifyCommand)
        } else {
            showPermissionDialog()
        }
    }


    private fun updateBatteryLevel(level: Int) {
        // Accepts 0 through 100 inclusive. For example, 100 shows the battery view at full, while
        // -1 or 101 hides the whole Wi-Fi button binding.
        if (level in 0..100) {
            binding.wifiButtonBinding.setVisible(true)
            binding.wifiButtonBinding.battery.setBatteryLevelState(level)
        } else {
            binding.wifiButtonBinding.setVisible(false)
        }
    }

    private fun onStartUpdate() {
        // Maps each updater state to a dialog or log entry. The progress dialog is shown for
        // FileUpdate and FileUpdateStep1, and for loader states only while their loader is not yet
        // visible. Reconnecting states show the reconnect or reconnect-error dialogs, and
        // MissingConfirmation passes its step to the step dialog.
        viewModel.updateFirmware().subscribeWithHandler { status ->
            when {
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdate -> {
                    Timber.e("CPFirmwareUpdater: FileUpdate")
                    navigator.showFirmwareProgressDialog()
                }
                status is CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateLoader -> {
                    if (!status.loaderVisible) navigator.showFirmwareProgressDialog()
                    Timber.e("CPFirmwareUpdater: FileUpdateLoader")
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateStep1 -> {
                    Timber.e("CPFirmwareUpdater: FileUpdateStep1")
                    navigator.showFirmwareProgressDialog()
                }
                status is CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep1 -> {
                    if (!status.loaderVisible) navigator.showFirmwareProgressDialog()
                    Timber.e("CPFirmwareUpdater: FileUpdateLoaderStep1")
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.ReconnectingStep1 -> {
                    Timber.e("CPFirmwareUpdater: ReconnectingStep1")
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateStep2 -> {
                    Timber.e("CPFirmwareUpdater: FileUpdateStep2")
                }
                status is CPDti4FirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep2 -> {
                    if (!status.loaderVisible) navigator.showFirmwareProgressDialog()
                    Timber.e("CPFirmwareUpdater: FileUpdateLoaderStep2")
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.MidSuccess -> {
                    Timber.e("CPFirmwareUpdater: MidSuccess")
                    viewModel.initModel()
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.MidError -> {
                    Timber.e("CPFirmwareUpdater: MidError")
                    navigator.showFirmwareErrorDialog()
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.Reconnecting -> {
                    Timber.e("CPFirmwareUpdater: Reconnecting")
                    navigator.showFirmwareReconnectDialog()
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.FinalSuccess -> {
                    Timber.e("CPFirmwareUpdater: FinalSuccess")
                    viewModel.initModel()
                    // Reloads the model, then stores a copy whose version is read from preferences
                    // for this product number. With no model, nothing is stored.
                    viewModel.deviceModel.getFieldValue()?.let {
                        // Its result handler in onAttach then blocks firmware and refreshes
                        // availability.
                        viewModel.changeModelCommand.execute(
                            it.copy(firmwareVersion = singapurPreferences.getStringWithFlag(viewModel.deviceModel.getFieldValue()?.productNumber, false))
                        )
                    }
                }
                status is CPDti4FirmwareUpdater.FirmwareUpdateStates.MissingConfirmation -> {
                    Timber.e("CPFirmwareUpdater: MissingConfirmation")
                    navigator.showFirmwareUpdateStepDialog(status.step)
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.ReconnectingError -> {
                    Timber.e("CPFirmwareUpdater: ReconnectingError")
                    navigator.showFirmwareReconnectErrorDialog()
                }
                status == CPDti4FirmwareUpdater.FirmwareUpdateStates.Cancelled -> {
                    Timber.e("CPFirmwareUpdater: Cancelled")
                }
            }

            // The screen is kept on from the first started state until a finished state; both
            // checks run for every status after the when block.
            if (status.isStarted()) {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }

            if (status.isFinished()) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }.addToDisposeBag(disposeBag)
    }

    private fun disconnectAndNavigateBack() {
        // Starts the firmware updater and then calls onRetry on the navigator, in that order;
        // reached through onPrimaryAction.
        viewModel.firmwareUpdater.startUpdate()
        navigator.onRetry()
    }
}
