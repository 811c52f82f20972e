/*
 * Hosts the overview screen for one connected product. It links view-model commands and result
 * streams to the navigator, the options menu and the data-bound layout, and turns handler and
 * dialog callbacks into navigation or view-model calls. Injection runs in onAttach, onCreate
 * subscribes to the sync results, and onViewCreated binds the layout and subscribes to the command
 * streams. Most user actions first check viewModel.isPreview and show the demo dialog, then branch
 * on whether connectionState is Connected. Usage counters in viewModel.trackingCache are read,
 * sent to analyticsProvider as count + 1, and then written back.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.ble.utils.bleExceptions.FirmwareUpdateCancel
import de.melledor.spo.hunting.command.deferred.EventHandler
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.shared.extensions.handleCommandResponse
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareConfirmationErrorFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiFirmwareProgressDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.CPShanghaiSyncDialogFragment
import de.melledor.spo.hunting.connectivity.dialogs.OnSynchronizationCallback
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult
import de.melledor.spo.hunting.connectivity.models.shared.enums.CPConnectionState
import de.melledor.spo.hunting.connectivity.navigators.overview.shanghai.ICPOverviewShanghaiNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.shanghai.CPShanghaiOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.CPOverviewShanghaiViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiOverviewBinding
import de.melledor.spo.hunting.domain.models.connectivity.shared.enums.ConnectedProductType
import de.melledor.spo.hunting.domain.preferences.ShanghaiPreferences
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ShanghaiTrackingEvent
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.extensions.observeFlag
import de.melledor.spo.hunting.shared.extensions.observeValue
import de.melledor.spo.hunting.shared.extensions.runCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.wrappers.Resource

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * Dialogs, the layout binding and the connection flow call back into this fragment through the
 * implemented interfaces, so these overrides are where those events arrive.
 */
class CPOverviewShanghaiFragment : PermissionFragment<FragmentConnectedProductsShanghaiOverviewBinding>(),
    CPShanghaiOverviewHandler, ICPConnectingResultListener, OnSynchronizationCallback,
    CPShanghaiFirmwareConfirmationErrorFragment.FirmwareUpdateDialogCallback,
    AdjustableDialogPositiveCallback {

    /**
     * Every injected field is lateinit, so reading one before inject has run in onAttach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: CPOverviewShanghaiViewModel

    @Inject
    lateinit var navigator: ICPOverviewShanghaiNavigator

    @Inject
    lateinit var shanghaiPreferences: ShanghaiPreferences

    override fun getLayoutResId() = R.layout.fragment_connected_products_shanghai_overview

    override fun getToolbarTitle(): String = getString(R.string.conn_products)

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the fields are already set when the later
        // lifecycle methods use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the observation is set up again each time the screen
        // returns to the foreground.
        viewModel.observeHasLastSyncDataChanged()

        // The battery view takes connectedDuration as an Int. It is refreshed here and again when
        // a battery-level Success arrives.
        binding.battery.setBatteryLevelState(viewModel.connectedDuration.getIntValue())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without this flag the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        binding.apply {
            handler = this@CPOverviewShanghaiFragment
            viewModel = this@CPOverviewShanghaiFragment.viewModel
            // setModel/setActive watch the value and rebind; 'model =' wrote the bare field, so the
            // serial and firmware kept the empty model's "null"
            setModel(this@CPOverviewShanghaiFragment.viewModel.shanghaiModel)
            // active only takes the current flag value at bind time. Later changes come from
            // setActive(true) in the battery-level handler below.
            active = this@CPOverviewShanghaiFragment.viewModel.isFirmwareUpdating.getBooleanValue()
        }

        // Each successful init recomputes whether a firmware update is available.
        viewModel.initCommand.success.handleCommandResponse(disposeBag) {
            viewModel.updateFirmwareAvailability()
        }

        // isPreviewMode works as a one-shot guard. The first true from isBusy starts one app sync
        // and sets the guard, and the settingsSyncResult Success or Error branch in onCreate
        // clears it so a later busy phase can start another sync.
        viewModel.isBusy.observeFlag {
            if (it) {
                if (viewModel.isPreviewMode.not()) {
                    viewModel.runSynchronizationWithApp()
                    viewModel.isPreviewMode = true
                }
            }
        }
        // The delete command is started from onConfirmed with dialog id 10067. On success the
        // device is disconnected and the screen returns to the overview.
        viewModel.deleteCommand.success.handleCommandResponse(disposeBag) {
            viewModel.disconnectDevice()
            navigator.returnToOverview()
        }

        // Only Success does anything here. A null data payload leaves connectedDuration unchanged,
        // but the view is still marked active and the battery view is still redrawn. Loading and
        // Error are ignored.
        viewModel.batteryLevelObservable.handleCommandResponse(activeStateDisposeBag) {
            when (it) {
                is Resource.Loading<*> -> {}
                is Resource.Success<*> -> {
                    it.data?.let { data ->
                        viewModel.connectedDuration.set(data)
                    }
                    binding.apply {
                        setActive(true)
                    }
                    viewModel.isFirmwareUpdating.set(true)
                    // For example, a Success carrying 45 stores 45 and the battery view is drawn
                    // at 45.
                    binding.battery.setBatteryLevelState(viewModel.connectedDuration.getIntValue())
                    viewModel.updateSyncEnabled()
                }
                is Resource.Error<*> -> {}
                else -> {}
            }
        }

        viewModel.downloadFirmwareCommand.success.handleCommandResponse(disposeBag) {
            navigator.showFirmwareInfo()
        }
        viewModel.downloadFirmwareCommand.error.handleCommandResponse(disposeBag) {
            // The message key is the dialog's class name with "$Companion" removed. If
            // getClassName reports the companion object as "...ProgressDialogFragment$Companion",
            // the key becomes "...ProgressDialogFragment".
            navigator.showMessage(CPShanghaiFirmwareProgressDialogFragment.getClassName().replace("\$Companion", ""))
            // A FirmwareUpdateCancel error leads to the calibration info. Every other error leads
            // to the overview info.
            when (it) {
                is FirmwareUpdateCancel -> {
                    navigator.showCalibrationInfo()
                }
                else -> {
                    navigator.showOverviewInfo()
                }
            }
        }

        // The screen stays on only while the download is in the Executing state. Any other state
        // clears the flag again.
        viewModel.downloadFirmwareCommand.executing.handleCommandResponse(disposeBag) { state ->
            if (state == ActionState.Executing) {
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                navigator.closeOverview()
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }

        // Only an explicit true acts here. False and null are ignored.
        viewModel.isSyncEnabled.observeValue {
            if (it == true) {
                shanghaiPreferences.setActive(false)
                navigator.showNameHelp()
                // The key is the model's productNumber. onConnecting writes true under the same
                // key before it connects, and this line sets it back to false.
                shanghaiPreferences.putBoolean(viewModel.shanghaiModel.getFieldValue()?.productNumber, false)
            }
        }

        // The view model's subscriptions are put into the fragment's bag, so they are disposed
        // together with it.
        disposeBag.add(viewModel.disposables)
        disposeBag.add(viewModel.syncDisposable)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_connected_products_shanghai_overview_screen, menu)
        // The menu and the inflater are kept in fields for later use outside this callback.
        this.menu = menu
        menuInflater = inflater
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // In preview mode the data entry shows the demo dialog instead of the data page. The
            // other branches handle the support info entry the same way.
            R.id.cposs_data -> {
                if (viewModel.isPreview) {
                    navigator.showDemoDialog()
                } else {
                    navigator.showDataPage()
                }
                return true
            }
            R.id.cposs_support_info -> {
                if (viewModel.isPreview) {
                    navigator.showDemoDialog()
                } else
                    navigator.showSupportInfo()
                true
            }
            R.id.cposs_update_name -> {
                // Rename does not branch on preview here. It passes the flag on to the navigator
                // instead.
                navigator.showRenameDialog(viewModel.isPreview)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun openDetails() {
        navigator.showHelpDialog()
    }

    override fun closeDetails() {
        navigator.showSettingsPage()
    }

    override fun onOverviewRefresh() {
        navigator.showErrorDialog()
    }

    override fun resetSettings() {
        navigator.showTimeoutError()
    }

    override fun resetOverviewSettings() {
        // Nothing happens when no model is loaded yet. The same holds for onSettingsChanged and
        // saveSettings.
        viewModel.shanghaiModel.getFieldValue()?.let {
            navigator.showDeviceData(it.id.toInt())
        }
    }

    override fun onSettingsChanged() {
        viewModel.shanghaiModel.getFieldValue()?.let {
            navigator.showSettingsFor(it.id.toInt(), it.serialNumber)
        }
    }

    override fun readSettings() {
        // Preview shows the demo dialog, a connected product syncs product data into the app, and
        // any other state navigates back.
        if (viewModel.isPreview) {
            navigator.showDemoDialog()
        } else if (viewModel.connectionState.getFieldValue() == CPConnectionState.Connected) {
            viewModel.runSynchronizationWithApp()
        } else {
            navigator.navigateBack()
        }
    }

    override fun saveSettings() {
        viewModel.shanghaiModel.getFieldValue()?.let {
            navigator.showRemoteControl(it.id.toInt())
        }
    }

    override fun applySettings() {
        // This mirrors readSettings, but a connected product syncs in the opposite direction, from
        // app to product.
        if (viewModel.isPreview) {
            navigator.showDemoDialog()
        } else if (viewModel.connectionState.getFieldValue() == CPConnectionState.Connected) {
            viewModel.runSyncWithProduct()
        } else {
            navigator.navigateBack()
        }
    }

    override fun onRetry() {
        if (viewModel.isPreview) {
            navigator.showDemoDialog()
        } else onSettingsClicked()
    }

    override fun onConnecting() {
        if (viewModel.isPreview) {
            navigator.showDemoDialog()
        } else if (viewModel.connectionState.getFieldValue() == CPConnectionState.Connected) {
            // While connected, tapping disconnects the product and records how long the connection
            // lasted. The start time is the one set in onConnectionResult.
            viewModel.disconnectDevice()
            viewModel.observeConnectionState()
            // For example, connecting at 10:00:00 and disconnecting at 10:02:05 gives the string
            // "125".
            val time =
                Seconds.secondsBetween(viewModel.trackingCache.connectionDateTime, DateTime.now()).seconds.toString()
            viewModel.analyticsProvider.trackEventWithParams(ShanghaiTrackingEvent.DurationOfConnection(time))
        } else {
            // When not connected, the product's flag is stored as true and then permissions are
            // requested. With Bluetooth on, location permission is asked first, and
            // onLocationPermissionGranted then calls ensureBluetoothPermission.
            shanghaiPreferences.putBoolean(viewModel.shanghaiModel.getFieldValue()?.productNumber, true)
            if (isBluetoothEnabled()) {
                requestLocationPermission()
            } else {
                ensureBluetoothPermission()
            }
        }
    }

    override fun onConnectionResult(result: ConnectionResult) {
        // The connector's device-name field is set to the model's serial number, or to null when
        // no model is loaded.
        viewModel.bluetoothConnector.getDeviceName()
            .setFieldValue(viewModel.shanghaiModel.getFieldValue()?.serialNumber)

        viewModel.loadDataOnConnectionSuccess()
        viewModel.observeConnectionState()

        val cache = viewModel.trackingCache
        // The connection counter is increased by one. For example, a stored value of 4 sends 5 to
        // analytics and stores 5. The timestamp set here is what onConnecting later measures
        // against.
        val count: Int = cache.connected
        cache.connectionDateTime = DateTime.now()
        viewModel.analyticsProvider.trackEventWithParams(
            ShanghaiTrackingEvent.NumberOfSingleConnectionsPerUser(
                count + 1
            )
        )
        cache.connected = count + 1
    }

    override fun onSettingsClicked() {
        // Without a connection only the notice dialog is shown, and no firmware work starts.
        if (viewModel.connectionState.get() != CPConnectionState.Connected) {
            navigator.showNoticeDialog()
        } else {
            // A firmware update needs at least 30 percent battery
            if (viewModel.connectedDuration.get() < 30) {
                // The threshold is strict. A value of 29 shows the remote help, while 30 starts
                // the download.
                navigator.showRemoteHelp()
            } else {
                // The overview is closed before the download starts. The executing handler in
                // onViewCreated also calls closeOverview once the state becomes Executing.
                navigator.closeOverview()
                viewModel.downloadFirmwareCommand.runCommand()
            }
        }
    }

    override fun onProductTypeConnected(type: ConnectedProductType) {}
    override fun onSynchronized() {
        // The stored sync subscription is cleared before the sync dialog message is shown.
        viewModel.syncDisposable.set(null)
        navigator.showMessage(CPShanghaiSyncDialogFragment.getClassName())
    }

    override fun onOverviewLoaded() {
        throw NullPointerException()
    }

    override fun onBluetoothEnableResult(resultCode: Int) {
        // Only RESULT_OK continues, and every other result code does nothing. With location
        // enabled, an existing BLE connection goes to the connecting screen, and otherwise the
        // serial-number screen opens.
        if (Activity.RESULT_OK == resultCode) {
            if (isLocationEnabled()) {
                if (viewModel.bleGlobalConnectionChecker.isConnected()) {
                    navigator.showConnecting()
                } else navigator.showSerialNumber(
                    "${viewModel.shanghaiModel.getFieldValue()?.focalLength}_${viewModel.shanghaiModel.getFieldValue()?.serialNumber}"
                )
            } else {
                showPermissionDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs before onViewCreated, so these subscriptions already exist before the
        // layout is bound. They are kept in disposeBag.
        viewModel.observeConnectionState()
        viewModel.syncDataChangedSubject.handleCommandResponse(disposeBag) {
            binding.syncSettings.setEnabledFlag(it)
        }

        // For app-bound sync, Loading shows the warning dialog. Success shows the message, counts
        // the sync, clears isPreviewMode, sets the normal title and refreshes sync availability.
        // Error does the same steps except counting, and it sets the error title.
        viewModel.settingsSyncResult
            .observeValue { updateResult ->
                updateResult?.let {
                    when (it) {
                        is Resource.Loading -> {
                            navigator.showWarningDialog()
                        }
                        is Resource.Success -> {
                            navigator.showMessage(CPShanghaiSyncDialogFragment.getClassName())
                            val cache = viewModel.trackingCache
                            val count: Int = cache.syncToApp
                            viewModel.analyticsProvider.trackEventWithParams(
                                ShanghaiTrackingEvent.FrequencyOfSynchronizeProductToApp(
                                    count + 1
                                )
                            )
                            cache.syncToApp = count + 1
                            viewModel.isPreviewMode = false
                            setTitleResWithIcon(
                                R.string.shanghai_info_sync_error_title,
                                R.drawable.icon_shanghai,
                                R.color.shanghai_details_dialog_title_icon_tint
                            )
                            viewModel.updateSyncEnabled()
                        }
                        is Resource.Error -> {
                            viewModel.isPreviewMode = false
                            navigator.showMessage(CPShanghaiSyncDialogFragment.getClassName())
                            setTitleResWithIcon(
                                R.string.shanghai_info_error_title,
                                R.drawable.icon_error_screen,
                                R.color.error_icon_tint
                            )
                            viewModel.updateSyncEnabled()
                        }
                    }
                }
            }

        // Product-bound sync follows the same pattern but uses its own counter. Unlike the
        // app-bound result, it never clears isPreviewMode or calls updateSyncEnabled.
        viewModel.productSyncResult
            .observeValue { saveResult ->
                saveResult?.let {
                    when (it) {
                        is Resource.Loading -> {
                            navigator.showWarningDialog()
                        }
                        is Resource.Success -> {
                            navigator.showMessage(CPShanghaiSyncDialogFragment.getClassName())
                            val cache = viewModel.trackingCache
                            val count: Int = cache.syncToProduct
                            viewModel.analyticsProvider.trackEventWithParams(
                                ShanghaiTrackingEvent.FrequencyOfSynchronizeAppToProduct(
                                    count + 1
                                )
                            )
                            cache.syncToProduct = count + 1
                            setTitleResWithIcon(
                                R.string.shanghai_info_sync_error_title,
                                R.drawable.icon_shanghai,
                                R.color.shanghai_details_dialog_title_icon_tint
                            )
                        }
                        is Resource.Error -> {
                            navigator.showMessage(CPShanghaiSyncDialogFragment.getClassName())
                            setTitleResWithIcon(
                                R.string.shanghai_info_error_title,
                                R.drawable.icon_error_screen,
                                R.color.error_icon_tint
                            )
                        }
                    }
                }
            }

        // Assigning the handler replaces any earlier one. Availability is recomputed after every
        // finished check and once right away.
        viewModel.checkShanghaiCommand.finished.handler = EventHandler<Any?> { viewModel.updateFirmwareAvailability() }
        viewModel.updateFirmwareAvailability()

    }

    override fun onConfirmed(dialogId: Long) {
        // Dialog ids of the connection error and the firmware download dialogs
        when (dialogId) {
            // Confirming this dialog only disconnects the device.
            1250L -> {
                viewModel.disconnectDevice()
            }
            // Confirming this dialog starts deletion. The deleteCommand success handler in
            // onViewCreated then disconnects and navigates back.
            10067L -> {
                viewModel.deleteCommand.execute(Unit)
            }
            else -> super.onConfirmed(dialogId)
        }
    }

    override fun onPositiveClick(dialogId: Long) {
        when (dialogId) {
            // This positive button re-enters the firmware-update path, including its connection
            // and threshold checks.
            10065L -> onSettingsClicked()
            else -> super.onConfirmed(dialogId)
        }
    }

    override fun onBluetoothDenied() {
        // A Bluetooth denial leads to the settings dialog, where the user can turn it on manually.
        showBluetoothSettingsDialog()
    }

    companion object {
    }

    override fun onLocationPermissionGranted() {
        // Granting location continues the connect flow by asking for Bluetooth permission next.
        ensureBluetoothPermission()
    }
}
