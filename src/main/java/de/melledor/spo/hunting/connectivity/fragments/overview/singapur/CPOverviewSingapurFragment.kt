/*
 * Runs the overview screen of one Singapur product. It connects the view model's command results
 * and errors to navigator calls, reacts to the connection, Wi-Fi and sync flags, and runs the two
 * firmware update flows. Connecting is a chain: disconnectWifi marks a pending sync and asks for
 * permissions, onLocationPermissionGranted runs verifyCommand, its result feeds checkAddedCommand,
 * and a product that is not yet added goes on to connectCommand. Every Rx subscription goes into
 * disposeBag, which also holds the view model. The update paths share the same gates: demo mode,
 * connection, battery 30 and SD space 50000.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.singapur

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
import de.melledor.spo.hunting.connectivity.dialogs.CPSingapurFirmwareReconnectErrorFragment
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SingapurModel
import de.melledor.spo.hunting.connectivity.navigators.overview.singapur.ICPOverviewSingapurNavigator
import de.melledor.spo.hunting.connectivity.providers.CPSingapurFirmwareUpdater
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.singapur.CPSingapurOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.singapur.CPOverviewSingapurViewModel
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurOverviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.api.udp.services.MovementAlertService
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.isHavanna
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.subscribeWithHandler
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject
import timber.log.Timber

/**
 * Overview screen of a Singapur device: connection, firmware update and the entries to the
 * product's features. Screens and dialogs are opened through CPOverviewSingapurNavigator.
 */
class CPOverviewSingapurFragment : PermissionFragment<FragmentConnectedProductsSingapurOverviewBinding>(),
    CPSingapurOverviewHandler,
    CPSingapurFirmwareReconnectErrorFragment.FirmwareReconnectListener,
    AdjustableDialogPositiveCallback {

    /**
     * All four lateinit fields are set by AndroidSupportInjection.inject in onAttach. Reading one
     * before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: ICPOverviewSingapurNavigator

    @Inject
    lateinit var viewModel: CPOverviewSingapurViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var singapurPreferences: SingapurPreferences

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_singapur_overview

    override fun getToolbarTitle(): String = getString(R.string.conn_products)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)

        // Without this the platform never calls onCreateOptionsMenu or onOptionsItemSelected for
        // this fragment.
        setHasOptionsMenu(true)

        // A finished disconnect closes the UDP socket, stops MovementAlertService and shows the
        // model's name as status text. With no model only the first two steps run, and the service
        // stop is skipped when getContext() is null.
        viewModel.disconnectCommand.results.subscribe {
            viewModel.udpService.closeSocket()
            getContext()?.let { it.stopService(Intent(it, MovementAlertService::class.java)) }
            viewModel.singapurModel.getFieldValue()?.let { navigator.setStatusText(it.name) }
        }.addToDisposeBag(disposeBag)

        // A failed disconnect hands the current model back to the navigator. Nothing happens when
        // no model is loaded.
        viewModel.disconnectCommand.errors.subscribe {
            viewModel.singapurModel.getFieldValue()?.let { navigator.onModelChanged(it) }
        }.addToDisposeBag(disposeBag)

        // The flow is verify, then check added, then connect.
        viewModel.verifyCommand.results.subscribe {
            viewModel.checkAddedCommand.execute(it)
        }.addToDisposeBag(disposeBag)

        // Errors are told apart by type. Demo mode and a reset product each get their own screen.
        // Any other failure opens the Wi-Fi connection step with the model's ssid and password, or
        // does nothing if no model is loaded.
        viewModel.verifyCommand.errors.subscribe {
            when (it) {
                is ThrowableDemoMode -> navigator.onDemoTypeSelected()
                is ProductResetedException -> navigator.onConfirmRequested()
                else -> viewModel.singapurModel.getFieldValue()?.let { model ->
                    navigator.onWifiConnectionChanged(CPWifiConnectionModel(model.ssid, model.password))
                }
            }
        }.addToDisposeBag(disposeBag)

        // true means the product is already added, so only the alert is shown. false continues the
        // chain with connectCommand.
        viewModel.checkAddedCommand.results.subscribe {
            if (it) navigator.showConnectedAlert() else viewModel.connectCommand.execute(Unit)
        }.addToDisposeBag(disposeBag)

        // Any failure of the added check clears data through the navigator instead of connecting.
        viewModel.checkAddedCommand.errors.subscribe {
            navigator.onDataCleared()
        }.addToDisposeBag(disposeBag)

        // Only connectCommand's failures are observed here, split into demo mode and everything
        // else; its results have no subscriber in this fragment.
        viewModel.connectCommand.errors.subscribe {
            if (it is ThrowableDemoMode) navigator.onDemoTypeSelected() else navigator.onDataCleared()
        }.addToDisposeBag(disposeBag)

        // Deletion arrives here from the menu: delete_product shows the confirm question,
        // onConfirmed with 10066 runs deleteCommand, and its result is tracked.
        viewModel.deleteCommand.results.subscribe {
            analyticsProvider.trackEvent(ConnectedProductsEvent.EntryDeleted)
        }.addToDisposeBag(disposeBag)

        // A changed model blocks firmware until availability has been refreshed.
        viewModel.changeModelCommand.results.subscribe {
            viewModel.isFirmwareBlocked.set(true)
            viewModel.updateFirmwareAvailabilityInfo(true)
        }.addToDisposeBag(disposeBag)

        // Each change inflates the overview menu again while the fragment is added. On connect,
        // both pending-sync checks run with the current flag values: the limit-gated confirmation
        // first, then the plain update options.
        viewModel.isConnected.observeBoolean { value ->
            if (isAdded) {
                inflateMenu(R.menu.cp_overview_menu)
            }
            if (value) {
                clearPendingSyncFlagWithinLimits(viewModel.detailsFlag.get())
                clearPendingSyncFlag(viewModel.statusFlag.get())
            }
        }

        // A change of either flag retries its check. A sync that stayed pending because the device
        // was offline or below the limits is offered once the flag turns true while connected.
        viewModel.detailsFlag.observeBoolean { clearPendingSyncFlagWithinLimits(it) }

        viewModel.statusFlag.observeBoolean { clearPendingSyncFlag(it) }

        // On Wi-Fi connect, MovementAlertService is started with the device model as JSON and the
        // app announces itself to the device; on Wi-Fi loss the service is stopped.
        viewModel.isWifiConnected.observeBoolean { value ->
            getContext()?.let { ctx ->
                val wifiMonitor = Intent(ctx, MovementAlertService::class.java)
                // The JSON extra is added only when a model exists, but the service is started
                // either way. Discovery starts right after the start request.
                if (value) {
                    viewModel.singapurModel.getFieldValue()?.let {
                        wifiMonitor.putExtra(MovementAlertService.CONNECTED_PRODUCT_MODEL, GsonFactory.gson.toJson(it, SingapurModel::class.java))
                    }
                    ctx.startService(wifiMonitor)
                    viewModel.discoverMovementAlerts()
                } else {
                    ctx.stopService(wifiMonitor)
                }
            }
        }
    }

    /**
     * A pending sync for this product (or the global flag) offers the new update flow once the
     * device is connected and no update runs. Both flags are then cleared.
     */
    private fun clearPendingSyncFlag(state: Boolean) {
        // Example: state is true, the device is connected, no update runs, contains returns false
        // and isActive returns false. Nothing is shown and no flag changes.
        val productNumber = viewModel.singapurModel.getFieldValue()?.productNumber
        if (state && viewModel.isConnected.get() && !viewModel.firmwareUpdateRunning &&
            (singapurPreferences.contains(productNumber) || singapurPreferences.isActive())) {
            navigator.showUpdateOptions()
            // The global flag and the product's flag are both reset, so the prompt waits until one
            // is set again, as disconnectWifi does for the product.
            singapurPreferences.setActive(false)
            singapurPreferences.putBoolean(productNumber, false)
        }
    }

    /**
     * Same gate as clearPendingSyncFlag, plus battery at least 30 and free SD space at least
     * 50000.
     */
    private fun clearPendingSyncFlagWithinLimits(state: Boolean) {
        val productNumber = viewModel.singapurModel.getFieldValue()?.productNumber
        // Example: battery 30 with SD 50000 passes, because both checks use >=. Battery 29 fails
        // and leaves the flags set, so a later connect or detailsFlag change can try again.
        if (state && viewModel.isConnected.get() && !viewModel.firmwareUpdateRunning &&
            (singapurPreferences.contains(productNumber) || singapurPreferences.isActive()) &&
            viewModel.batteryLevel.get() >= 30 && viewModel.sdCardAvailable.get() >= 50000) {
            navigator.showUpdateConfirmation()
            singapurPreferences.setActive(false)
            singapurPreferences.putBoolean(productNumber, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are stored before inflating, because the isConnected observer
        // calls inflateMenu again later.
        this.menu = menu
        this.menuInflater = inflater

        if (isAdded) {
            inflateMenu(R.menu.cp_overview_menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.more_details -> {
                navigator.onRefreshRequested()
                true
            }
            R.id.delete_product -> {
                // Demo products (skipModelInit) get the demo screen instead of deletion. Otherwise
                // the confirm question is shown, and onConfirmed runs the deletion for id 10066.
                if (viewModel.skipModelInit) navigator.onDemoTypeSelected() else navigator.showConfirmQuestion()
                true
            }
            R.id.reset_product -> {
                navigator.setBusy(viewModel.skipModelInit)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onStart() {
        super.onStart()
        // The battery is refreshed on each start, so the battery gates in onSettingsClicked and
        // the sync checks read a recent value.
        viewModel.refreshBatteryStatus(null)
    }

    override fun onStop() {
        super.onStop()
        // isDisconnecting is reset on every stop, so a true value never survives past onStop.
        viewModel.isDisconnecting.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        binding.setHandler(this)
        binding.featuresPart.setViewModel(viewModel)

        // The view model is added to the same disposeBag as the subscriptions made in onAttach.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onOverviewLoaded() {
        navigator.onDataLoaded()
    }

    /**
     * Checks run in a fixed order: demo model, connection, battery below 30, free SD space below
     * 50000. Only if all pass does the update start.
     */
    override fun onSettingsClicked() {
        // Example: connected, battery 45, SD 20000. The battery check passes and the SD check
        // fails, so the device update warning is shown and no update starts.
        if (viewModel.skipModelInit) {
            navigator.onDemoTypeSelected()
        } else if (!viewModel.isConnected.get()) {
            navigator.showConnectBeforeUpdate()
        } else if (viewModel.batteryLevel.get() < 30) {
            navigator.showFirmwareUpdateFailure()
        } else if (viewModel.sdCardAvailable.get() < 50000) {
            navigator.showDeviceUpdateWarning()
        } else {
            startUpdateFlow()
        }
    }

    override fun onOverviewRefresh() {
        navigator.onDismissRequested()
    }

    override fun connectWifi() {
        // This runs disconnectCommand. Its result and error subscribers in onAttach decide what
        // happens next.
        viewModel.disconnectCommand.execute(Unit)
    }

    /**
     * The sync is marked pending under the product number before the permission flow starts.
     */
    override fun disconnectWifi() {
        // The flag is written before the permission step, so it is already set when the connect
        // chain finishes and the isConnected observer checks it.
        singapurPreferences.putBoolean(viewModel.singapurModel.getFieldValue()?.productNumber, true)
        // With Bluetooth on, the flow goes straight to the location permission. Otherwise
        // ensureBluetoothPermission is called instead.
        if (isBluetoothEnabled()) {
            requestLocationPermission()
        } else {
            ensureBluetoothPermission()
        }
    }

    override fun startFeatures() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.SingapurNavigateLivestreamOverview)
        // The analytics event is tracked before navigating, in demo mode too.
        navigator.setRefreshing(viewModel.skipModelInit)
    }

    override fun stopFeatures() {
        navigator.onDataLoaded()
    }

    override fun showWifiSettings() {
        navigator.onConnectionChanged()
    }

    override fun openDetails() {
        // A missing model or product number counts as not Havanna, because only an explicit true
        // picks onStartAction. closeDetails applies the same rule to onStopAction.
        if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) navigator.onStartAction() else navigator.onResumeAction()
    }

    override fun closeDetails() {
        if (viewModel.singapurModel.getFieldValue()?.productNumber?.isHavanna() == true) navigator.onStopAction() else navigator.onPauseAction()
    }

    override fun onPrimaryAction() {
        // The updater is started before navigating.
        viewModel.firmwareUpdater.startUpdate()
        navigator.onDataLoaded()
    }

    override fun onReconnectRequested() {
        // Called as the FirmwareReconnectListener. retry goes to the same firmwareUpdater that
        // onPrimaryAction starts.
        viewModel.firmwareUpdater.retry()
    }

    /**
     * 10066 confirms deletion. Other ids go to the base class.
     */
    override fun onConfirmed(questionId: Long) {
        when (questionId) {
            10066L -> viewModel.deleteCommand.execute(Unit)
            else -> super.onConfirmed(questionId)
        }
    }

    /**
     * 10070 re-runs the settings checks, 10072 the update flow, and 10073 the update via
     * onStartUpdate, reconnecting first if needed.
     */
    override fun onPositiveClick(requestCode: Long) {
        when (requestCode) {
            10070L -> onSettingsClicked()
            10072L -> startUpdateFlow()
            // When not connected, a completed reconnect runs FragmentActionRunnable with index 0
            // rather than onStartUpdate directly. A reconnect error is only logged.
            10073L -> {
                if (viewModel.skipModelInit) {
                    navigator.onDemoTypeSelected()
                } else if (!viewModel.isConnected.get()) {
                    viewModel.connectToDevice().ignoreElement()
                        .subscribe(FragmentActionRunnable(this, 0), { Timber.e(it) })
                        .addToDisposeBag(disposeBag)
                } else {
                    onStartUpdate()
                }
            }
        }
    }

    /**
     * Request code 17 (Wi-Fi settings) cancels the firmware updater whatever resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 17) {
            viewModel.firmwareUpdater.cancel()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Verification runs only with location services on. Otherwise the permission dialog is shown.
     */
    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            viewModel.verifyCommand.execute(Unit)
        } else {
            showPermissionDialog()
        }
    }

    /**
     * A missing connection triggers a reconnect, and the flow runs again once it completes.
     */
    private fun startUpdateFlow() {
        // After a successful reconnect the method calls itself, so the demo and connection checks
        // run again on the new state. A reconnect error is only logged and the flow stops.
        if (viewModel.skipModelInit) {
            navigator.onDemoTypeSelected()
        } else if (!viewModel.isConnected.get()) {
            viewModel.connectToDevice().ignoreElement()
                .subscribe({ startUpdateFlow() }, { Timber.e(it) })
                .addToDisposeBag(disposeBag)
        } else {
            // Once connected, FragmentActionRunnable with index 1 continues the flow. Battery and
            // SD space are not checked on this path, unlike onSettingsClicked.
            FragmentActionRunnable(this, 1).run()
        }
    }

    /**
     * Callback for a device that supports the new update flow.
     */
    fun startUpdateFlowOne(): () -> Unit = {
        viewModel.updateFirmwareNewFlow().subscribeWithHandler { status ->
            when (status) {
                // Three statuses each open one navigator dialog. FinalSuccess instead sets
                // overviewFlag, resets detailsFlag and reloads the model; other statuses do
                // nothing.
                CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FileUpload -> navigator.showFirmwareProgressNewFlowDialog()
                CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FirmwareUpdate -> navigator.showFirmwareSecondaryAlert()
                CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.FinalSuccess -> {
                    viewModel.overviewFlag.set(true)
                    viewModel.detailsFlag.set(false)
                    // notifyChange is called on top of set(false), so detailsFlag observers hear
                    // about it even when the value was already false.
                    viewModel.detailsFlag.notifyChange()
                    viewModel.initModel()
                }
                CPSingapurFirmwareUpdater.FirmwareUpdateStatesNewFlow.MidError -> navigator.showFirmwareErrorDialog()
                else -> Unit
            }
            // This flow only clears the keep-screen-on flag, on a final state. It never sets the
            // flag itself.
            if (status.isFinalState()) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }.addToDisposeBag(disposeBag)
    }

    /**
     * Callback for the old update flow.
     */
    fun startUpdateFlowTwo(): () -> Unit = { onStartUpdate() }

    /**
     * Each emitted status may open a dialog. The screen stays on until a final state arrives.
     */
    fun onStartUpdate() {
        viewModel.updateFirmware().subscribeWithHandler { status ->
            Timber.d("CPFirmwareUpdater: %s", status)
            when (status) {
                // The two plain file-update steps always show progress. The loader variants show
                // it only when their loader is not visible.
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdate,
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateStep1 -> navigator.showFirmwareProgress()
                is CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateLoader -> if (!status.loaderVisible) navigator.showFirmwareProgress()
                is CPSingapurFirmwareUpdater.FirmwareUpdateStates.FileUpdateLoaderStep2 -> if (!status.loaderVisible) navigator.showFirmwareProgress()
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.MidSuccess -> viewModel.initModel()
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.MidError -> navigator.showFirmwareErrorDialog()
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.Reconnecting -> navigator.showFirmwareReconnectDialog()
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.FinalSuccess -> {
                    viewModel.initModel()
                    // FinalSuccess reloads the model, then runs changeModelCommand with the
                    // current model. Its result subscriber in onAttach sets isFirmwareBlocked and
                    // refreshes availability.
                    viewModel.changeModelCommand.execute(viewModel.singapurModel.getFieldValue() ?: return@subscribeWithHandler)
                }
                is CPSingapurFirmwareUpdater.FirmwareUpdateStates.MissingConfirmation -> navigator.showFirmwareUpdateStep(status.step)
                CPSingapurFirmwareUpdater.FirmwareUpdateStates.ReconnectingError -> navigator.showFirmwareReconnectErrorDialog()
                else -> Unit
            }
            // A status for which isFinalState or isErrorState is true clears the keep-screen-on
            // flag. Any other status sets it, including those in the else branch.
            if (status.isFinalState() || status.isErrorState()) {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }.addToDisposeBag(disposeBag)
    }

    companion object
}
