/*
 * Runs the overview screen for a connected product: connecting and disconnecting over Bluetooth
 * and Wi-Fi, syncing settings in both directions, firmware updates and the battery display. The UI
 * callbacks from the handler and listener interfaces either run view-model commands or call the
 * injected navigator. onAttach observes the two sync results, and onViewCreated subscribes to
 * connection state, battery, Wi-Fi fetch and disconnect streams, all disposed through
 * activeStateDisposeBag. The doAfterWifiConnection field is set by startFeatures or
 * onFirmwareUpdateRequested together with checkOtherConnections, then run once and cleared by
 * onConnectionChanged. The FORCE_INITIAL_SYNC argument makes the first Bluetooth connection run
 * one readSettings.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.delhi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.command.shared.extensions.handleCommandResponse
import de.melledor.spo.hunting.connectivity.helpers.menagers.ConnectionState
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.WifiConnectionResult
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.models.delhi.DoAfterWifiConnection
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiNavigator
import de.melledor.spo.hunting.connectivity.exceptions.AccessPointChangeStatusException
import de.melledor.spo.hunting.connectivity.service.DelhiHearthBeatService
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.delhi.CPDelhiOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel
import de.melledor.spo.hunting.connectivity.viewModels.overview.delhi.CPOverviewDelhiViewModel.DisconnectionCause
import de.melledor.spo.hunting.connectivity.workmanager.IDelhiDisconnectionScheduler
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiOverviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DelhiTrackingEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.DelhiTrackingWithParamEvent
import de.melledor.spo.hunting.shared.extensions.executeRxCommand
import de.melledor.spo.hunting.shared.extensions.observe
import de.melledor.spo.hunting.shared.extensions.toObservable
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Seconds

import timber.log.Timber

/**
 * Acts as the binding's handler and as the callback target for Wi-Fi, connecting and update
 * results, so UI events and connection events all reach one place.
 */
class CPOverviewDelhiFragment : PermissionFragment<FragmentConnectedProductsDelhiOverviewBinding>(),
        CPDelhiOverviewHandler, WifiConnectionResult, ICPConnectingResultListener, UpdateResult {

    @Inject
    lateinit var navigator: ICPOverviewDelhiNavigator

    @Inject
    lateinit var viewModel: CPOverviewDelhiViewModel

    @Inject
    lateinit var disconnectionScheduler: IDelhiDisconnectionScheduler

    // Action to run once the Wi-Fi connection is established
    private var doAfterWifiConnection = DoAfterWifiConnection.NOTHING

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_delhi_overview

    override fun getToolbarTitle(): String = getString(R.string.conn_products)

    /**
     * Works as a connect/disconnect toggle. Offline goes home. With no connection it starts the
     * permission chain: if Bluetooth is on, it asks for location, and the grant callback then
     * calls ensureBluetoothPermission; otherwise it goes straight to ensureBluetoothPermission.
     * With any connection it disconnects and tracks the duration.
     */
    override fun onConnectRequested() {

        if (viewModel.isOffline.not()) {
            if (viewModel.connectionState.getFieldValue() == ConnectionState.None) {
                viewModel.isDisconnected.setBooleanValue(true)
                if (isBluetoothEnabled())
                    requestLocationPermission()
                else ensureBluetoothPermission()
            } else {
                viewModel.disconnectCommand.execute(DisconnectionCause.CLICKING_BUTTON)
                // Duration in whole seconds since the time stored by onConnectionResult, sent as a
                // string; a connection made 90 seconds ago gives "90".
                val value = Seconds.secondsBetween(viewModel.trackingCache.getConnectionDateTime(), DateTime.now()).seconds.toString()
                viewModel.analyticsProvider.trackEventWithParams(DelhiTrackingWithParamEvent.DurationOfConnection(value))
                viewModel.isDisconnected.setBooleanValue(false)
            }
        } else
            navigator.showHome()
    }

    override fun onProfileSelected() = navigator.showSupport()

    override fun onProductTypeConnected(type: ConnectedProductType) {
    }

    override fun onOverviewRefresh() {
        navigator.showErrorDialog()
    }

    override fun onOverviewLoaded() {
        navigator.openManual()
    }

    override fun onProfilesListClicked() {
        navigator.showConnectionHelp()
    }

    override fun onProfileSettingsClicked() {
        navigator.navigateUp()
    }

    /**
     * Any pending scheduled disconnection is cancelled first. The live-stream path needs a
     * Bluetooth connection while online.
     */
    override fun startFeatures() {

        viewModel.analyticsProvider.trackEvent(DelhiTrackingEvent.DelhiMainscreenLivestream)

        disconnectionScheduler.cancelDisconnection()

        if (viewModel.connectionManager.isBluetoothConnected() && !viewModel.isOffline) {
            if (viewModel.connectionState.getFieldValue() == ConnectionState.BluetoothWifi) {
                // isOffline is always false in this branch, so the navigator gets
                // setVisible(false), the same call onConnectionChanged makes for LIVE_STREAM.
                viewModel.isOffline.let { navigator.setVisible(it) }
            } else {
                checkOtherConnections()

                // Remembered so the live stream is shown by onConnectionChanged once the Wi-Fi
                // connection arrives.
                doAfterWifiConnection = DoAfterWifiConnection.LIVE_STREAM
            }
        } else {
            // Offline shows the screen content without a device; online without Bluetooth leaves
            // the screen.
            if (viewModel.isOffline)
                navigator.setVisible(true)
            else
                navigator.goBack()
        }
    }

    override fun stopFeatures() {
        navigator.showSupport()
    }

    override fun resetSettings() {
        navigator.showFirmwareInfo()
    }

    override fun onSettingsClicked() {
        onFirmwareUpdateRequested()
    }

    /**
     * Stores the start time that onConnectRequested later subtracts from now to get the connection
     * duration.
     */
    override fun onConnectionResult(result: ConnectionResult) {
        viewModel.trackingCache.setConnectionDateTime(DateTime.now())
    }

    override fun onBluetoothDenied() {
        showBluetoothSettingsDialog()
    }

    override fun onLocationPermissionGranted() {
        ensureBluetoothPermission()
    }

    /**
     * Product-to-app sync. Offline goes home, and no connection asks the user to reconnect first;
     * only a live connection reaches the view model.
     */
    override fun readSettings() {
        if (viewModel.isOffline) {
            navigator.showHome()
            return
        }

        when (viewModel.connectionState.getFieldValue()) {
            ConnectionState.None -> navigator.showReconnectBeforeUpdateInfo()
            else -> viewModel.performProductToAppSync()
        }
    }

    /**
     * Same guards as readSettings, but syncs in the other direction, from app to product.
     */
    override fun applySettings() {
        if (viewModel.isOffline) {
            navigator.showHome()
            return
        }

        when (viewModel.connectionState.getFieldValue()) {
            ConnectionState.None -> navigator.showReconnectBeforeUpdateInfo()
            else -> viewModel.onAppToProductSync()
        }
    }

    /**
     * Injection has to run before super and before the observers below, because reading the
     * lateinit viewModel earlier would throw.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        setHasOptionsMenu(true)

        // Loading shows the sync loader. Error and Success both dismiss it and put a red or green
        // result title on the screen.
        viewModel.appToProductSyncResult.observe {

            when (it) {
                is Resource.Loading -> navigator.showSyncLoader()

                is Resource.Error -> {
                    navigator.dismissSyncLoader()
                    setTitleResWithIcon(R.string.connected_delhi_overview_error, R.drawable.ic_smile_sad_48dp, R.color.red)
                }

                is Resource.Success -> {
                    navigator.dismissSyncLoader()
                    val trackingCache = viewModel.trackingCache
                    // The app-to-product sync counter is persisted and incremented on every
                    // success: a stored 3 is tracked as 4 and then saved as 4.
                    val syncCount = trackingCache.getSyncToProduct() + 1
                    viewModel.analyticsProvider.trackEventWithParams(DelhiTrackingWithParamEvent.FrequencyOfSynchronizeAppToProduct(syncCount))
                    trackingCache.setSyncToProduct(syncCount)

                    setTitleResWithIcon(R.string.connected_delhi_overview_success,
                            R.drawable.ic_smile_24dp, R.color.lime_green)
                }
            }
        }

        // Mirrors the observer above for the product-to-app direction, with its own separate
        // counter.
        viewModel.productToAppSyncResult.observe {

            when (it) {
                is Resource.Loading -> navigator.showSyncLoader()

                is Resource.Error -> {
                    navigator.dismissSyncLoader()
                    setTitleResWithIcon(R.string.connected_delhi_overview_error, R.drawable.ic_smile_sad_48dp, R.color.red)
                }

                is Resource.Success -> {
                    navigator.dismissSyncLoader()
                    val trackingCache = viewModel.trackingCache
                    val syncCount = trackingCache.getSyncToApp() + 1
                    viewModel.analyticsProvider.trackEventWithParams(DelhiTrackingWithParamEvent.FrequencyOfSynchronizeProductToApp(syncCount))
                    trackingCache.setSyncToApp(syncCount)

                    setTitleResWithIcon(R.string.connected_delhi_overview_success,
                            R.drawable.ic_smile_24dp, R.color.lime_green)
                }
            }
        }
    }

    /**
     * Runs through the firmwareUpdateCommand.finished handler set in onViewCreated. It reloads the
     * sync preferences and puts the firmware widget title back.
     */
    override fun onUpdateComplete() {
        viewModel.loadSyncPreferences()

        binding.firmwareWidget.setTitleText(getString(R.string.firmware_update))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu and inflater are kept in inherited fields so the base fragment can use them
        // later.
        this.menu = menu
        this.menuInflater = inflater
        inflater.inflate(R.menu.menu_settings, menu)
    }

    /**
     * Each handled item returns true to consume the click; unknown items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_back -> {
                if (viewModel.isOffline)
                    navigator.showHome()
                else
                    navigator.close()
                true
            }

            R.id.menu_battery -> {
                navigator.showUpdateBatteryWarning()
                true
            }

            R.id.menu_questionmark -> {
                navigator.setLoading(viewModel.isOffline)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Settings observation restarts on every resume, and the battery widget is redrawn from the
     * last known level.
     */
    override fun onResume() {
        super.onResume()

        viewModel.startToObserveSettingsChange()
        binding.bluetoothWifiStateWidget.battery.setBatteryLevelState(viewModel.batteryLevel.getIntValue())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.handler = this
        binding.isLoading = viewModel.isBatteryLoading.getBooleanValue()
        // isWorking becomes true only when the FORCE_INITIAL_SYNC argument is true; missing
        // arguments give false.
        viewModel.isWorking.setFieldValue(arguments?.getBoolean(FORCE_INITIAL_SYNC) == true)

        // syncDone is the inverse of isWorking, so a forced initial sync counts as not yet done.
        viewModel.syncDone = viewModel.isWorking.get() == false

        // Clears the flag in the arguments (creating a Bundle if there is none), so a recreated
        // view does not force the sync again.
        arguments = (arguments ?: Bundle()).apply { putBoolean(FORCE_INITIAL_SYNC, false) }
        // After a refresh, no connection just hides the progress. Otherwise it disconnects with
        // DEVICE_REMOVAL, and the disconnect result handler then hides the progress.
        viewModel.refreshCommand.results.subscribe {
            if (viewModel.connectionState.getFieldValue() == ConnectionState.None)
                navigator.hideProgress()
            else
                viewModel.disconnectCommand.execute(DisconnectionCause.DEVICE_REMOVAL)
        }.addToDisposeBag(activeStateDisposeBag)

        // Only a Success carrying non-null data updates the state; Loading, Error and null data
        // leave it untouched. A received level also allows syncing and refreshes the sync state.
        viewModel.batteryLevelObservable.handleCommandResponse(activeStateDisposeBag) { resource ->
            if (resource is Resource.Success) {
                resource.data?.let { level ->
                    viewModel.batteryLevel.set(level)
                    viewModel.isBatteryLoading.set(true)
                    binding.isLoading = true
                    viewModel.canSync = true
                    binding.bluetoothWifiStateWidget.battery.setBatteryLevelState(viewModel.batteryLevel.getIntValue())
                    viewModel.updateSyncState()
                }
            }
        }

        // Every Bluetooth or BluetoothWifi emission reloads the battery, runs the firmware update
        // command and starts the heartbeat service.
        viewModel.connectionState.toObservable().filter {
            it == ConnectionState.Bluetooth ||
                    it == ConnectionState.BluetoothWifi
        }
                .subscribe {
                    viewModel.loadBattery()
                    executeCommand(viewModel.firmwareUpdateCommand)
                    // isWorking is cleared before readSettings, so the forced initial sync runs
                    // once and later emissions skip it.
                    if (viewModel.isWorking.getFieldValue() == true) {
                        viewModel.isWorking.setFieldValue(false)
                        readSettings()
                    }
                    activity?.startService(Intent(this.context, DelhiHearthBeatService::class.java))
                }
                .addToDisposeBag(activeStateDisposeBag)

        // The fetched Wi-Fi data becomes the initial Wi-Fi connecting step; the serial number is
        // null when no device model is loaded.
        viewModel.fetchWifiCommand.results.subscribe {
            val connectionStepConfig = DelhiConnectionStepConfig.WifiInitial(it)
            navigator.showConnecting(connectionStepConfig, viewModel.deviceModel.getFieldValue()?.serialNumber)
        }.addToDisposeBag(activeStateDisposeBag)

        // A failed fetch is logged, then disconnects with CONNECTION_PROBLEM, which the disconnect
        // result handler turns into a Bluetooth reconnect.
        viewModel.fetchWifiCommand.errors.subscribe {
            Timber.e(it)
            viewModel.disconnectCommand.execute(DisconnectionCause.CONNECTION_PROBLEM)
        }.addToDisposeBag(activeStateDisposeBag)

        // Whatever the cause, each disconnect stops the heartbeat service started by the
        // connection-state subscription.
        viewModel.disconnectCommand.results.subscribe {
            when (it) {
                DisconnectionCause.DEVICE_REMOVAL -> navigator.hideProgress()
                DisconnectionCause.CONNECTION_PROBLEM -> navigator.connectBluetooth(DelhiConnectionType.Bluetooth)
                else -> {
                }
            }

            activity?.stopService(Intent(this.context, DelhiHearthBeatService::class.java))

        }.addToDisposeBag(activeStateDisposeBag)

        // Only AccessPointChangeStatusException is handled, and only when a device model is known;
        // all other errors are ignored here.
        viewModel.disconnectCommand.errors.subscribe {
            when (it) {
                is AccessPointChangeStatusException -> {
                    viewModel.deviceModel.getFieldValue()?.let {
                        navigator.showModel(it)
                    }
                }
            }
        }.addToDisposeBag(activeStateDisposeBag)

        viewModel.deviceDateLabel.observe {
            // A null label is passed on as an empty string.
            navigator.showDateQuestion(it.orEmpty())
        }

        viewModel.canSyncNow.observe {
            // Only true opens the firmware-available prompt, whose action runs the same path as
            // the settings button.
            if (it == true) {
                navigator.navigateFirmwareUpdateAvailable {
                    onFirmwareUpdateRequested()
                }
            }
        }

        // The handler is replaced each time the view is created, so it always calls back into the
        // current view.
        viewModel.firmwareUpdateCommand.finished.handler = EventHandler<Any?> { onUpdateComplete() }

        viewModel.loadSyncPreferences()
    }

    override fun onConfirmed(actionId: Long) {
        // Confirmation dialog action ids
        when (actionId) {
            10068L -> executeRxCommand(viewModel.refreshCommand)

            10069L -> executeRxCommand(viewModel.syncDateCommand)

            else -> super.onConfirmed(actionId)
        }
    }

    /**
     * Only RESULT_OK is handled; a cancelled Bluetooth request does nothing. With location off,
     * the permission dialog is shown instead of connecting.
     */
    override fun onBluetoothEnableResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (isLocationEnabled()) {
                if (viewModel.connectionManager.isBluetoothConnected())
                    navigator.onBluetoothAlreadyConnected()
                else
                    navigator.showConnecting(DelhiConnectionStepConfig.Bluetooth, viewModel.deviceModel.getFieldValue()?.serialNumber)
            } else
                showPermissionDialog()
        }
    }

    /**
     * No connection asks the user to reconnect first. Otherwise FIRMWARE_UPDATE is remembered so
     * onConnectionChanged shows the firmware progress.
     */
    private fun onFirmwareUpdateRequested() {
        if (viewModel.connectionState.getFieldValue() == ConnectionState.None) {
            navigator.showReconnectBeforeUpdateInfo()
        } else {
            checkOtherConnections()
            doAfterWifiConnection = DoAfterWifiConnection.FIRMWARE_UPDATE
        }
    }

    /**
     * Does nothing when already on BluetoothWifi, which leaves any pending action from the caller
     * waiting for the next onConnectionChanged.
     */
    private fun checkOtherConnections() {

        if (viewModel.connectionState.getFieldValue() != ConnectionState.BluetoothWifi) {
            // An empty serial number is passed when no device model is loaded.
            viewModel.connectionManager.isAnyOtherWifiDeviceConnected(
                    viewModel.deviceModel.getFieldValue()?.serialNumber.orEmpty()
            ).subscribe({
                // If another Wi-Fi device is connected, the navigator is told; if not, or if the
                // check fails, the Wi-Fi fetch runs.
                if (it)
                    navigator.onWifiAlreadyConnected()
                else executeRxCommand(viewModel.fetchWifiCommand)
            }, {
                executeRxCommand(viewModel.fetchWifiCommand)
            }).addToDisposeBag(activeStateDisposeBag)
        }
    }

    /**
     * Reloads the battery and firmware state, runs the pending action once, then resets it to
     * NOTHING so a later connection change does not repeat it.
     */
    override fun onConnectionChanged() {
        viewModel.loadBattery()

        executeCommand(viewModel.firmwareUpdateCommand)

        when (doAfterWifiConnection) {
            DoAfterWifiConnection.FIRMWARE_UPDATE -> navigator.showFirmwareProgress()
            DoAfterWifiConnection.LIVE_STREAM -> navigator.setVisible(false)
            DoAfterWifiConnection.NOTHING -> {
            }
        }

        doAfterWifiConnection = DoAfterWifiConnection.NOTHING
    }

    companion object {
        /**
         * Argument key read in onViewCreated to set isWorking, and written back as false right
         * afterwards.
         */
        private const val FORCE_INITIAL_SYNC = "force_initial_sync"
    }

}
