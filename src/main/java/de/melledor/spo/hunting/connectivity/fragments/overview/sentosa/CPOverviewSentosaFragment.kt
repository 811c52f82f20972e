/*
 * Drives the overview screen for one connected Sentosa product: it answers view-handler, dialog,
 * password and firmware-result callbacks by branching on view-model state and calling the
 * navigator. In onViewCreated it links view-model streams into chains: a delete confirmation runs
 * the root command, which may run a disconnect; the disconnect's cause then picks the next screen.
 * Shared state lives in the view model (connected, connecting, updatingPassword,
 * defaultPasswordFlag, firmware flags), and several branches read flags that other callbacks have
 * just written. Injection must happen in onAttach before any callback or stream here touches the
 * injected fields.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.sentosa

import android.content.Context
import android.net.NetworkInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPPasswordInputListener
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.ICPOverviewSentosaNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.CPSentosaOverviewHandler
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.sentosa.firmware.ICPSentosaFirmwareUpdateResult
import de.melledor.spo.hunting.connectivity.viewModels.overview.sentosa.CPOverviewSentosaViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.core.extensions.setBooleanValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSentosaOverviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SentosaPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.SentosaTrackingEvent
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.extensions.fieldToObservable
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.subscribeOnSuccess
import de.melledor.spo.hunting.shared.extensions.toObservable
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import de.melledor.spo.hunting.shared.wrappers.Resource
import de.melledor.spo.hunting.command.shared.extensions.handleCommandResponse

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * The fragment serves as its own binding handler and as the listener for password input,
 * positive-dialog clicks and firmware update results, so all of those callbacks land in this
 * class.
 */
class CPOverviewSentosaFragment: PermissionFragment<FragmentConnectedProductsSentosaOverviewBinding>(), CPSentosaOverviewHandler, ICPPasswordInputListener, AdjustableDialogPositiveCallback, ICPSentosaFirmwareUpdateResult {

    @Inject
    lateinit var navigator: ICPOverviewSentosaNavigator

    @Inject
    lateinit var viewModel: CPOverviewSentosaViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    @Inject
    lateinit var sentosaPreferences: SentosaPreferences

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_sentosa_overview
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.conn_products)
    }

    override fun openDetails() {
        navigator.openProductManual()
    }
    override fun closeDetails() {
        navigator.openProductRegistration()
    }
    override fun onOverviewRefresh() {
        navigator.navigateToUpdates()
    }
    /**
     * Branches are checked top to bottom and the first match wins. With the flag clear, the device
     * network connected and a battery level of 45, the firmware progress dialog opens. The same
     * case at level 29 opens the remove-product dialog instead.
     */
    override fun onSettingsClicked() {
        when {
            viewModel.defaultPasswordFlag -> {
                navigator.navigateToProducts()
            }
            !viewModel.connectionManager.isConnectedToDeviceNetwork() -> {
                navigator.showConnectBeforeUpdateMessage()
            }
            viewModel.batteryLevel.getIntValue() >= 30 -> {
                navigator.showFirmwareProgressDialog()
            }
            else -> {
                navigator.showRemoveProductDialog()
            }
        }
    }
    /**
     * A tap while connected starts a manual disconnect. Otherwise the code tries the products
     * screen, a direct connect, the permission dialog and then the system Wi-Fi settings, in that
     * order.
     */
    override fun onConnecting() {
        when {
            viewModel.connected.getBooleanValue() -> {
                viewModel.disconnectCommand.execute(CPOverviewSentosaViewModel.DisconnectionCause.MANUAL_CLICK)
            }
            else -> {

                // The default-password flag is raised only when no firmware check is running, and
                // that happens before the flag is read on the next branch.
                if (!viewModel.firmwareCheckInProgress.getBooleanValue()) {
                    viewModel.setDefaultPasswordFlag(true)
                }

                if (viewModel.defaultPasswordFlag) {
                    navigator.navigateToProducts()
                } else if (viewModel.connectionManager.isReadyToConnect()) {
                    connectToNetwork()
                } else if (viewModel.connectionManager.isWifiEnabled()) {
                    showPermissionDialog()
                } else {
                    navigator.openWifiSettings()
                }
            }
        }
    }
    override fun startFeatures() {
        navigator.navigateBackToList()
    }
    /**
     * With Wi-Fi on, no default-password flag and a live connection, the code logs the livestream
     * event and passes the flag, just read as false, to setWifiEnabled. When Wi-Fi is off, a clear
     * flag sends the user to the Wi-Fi settings.
     */
    override fun stopFeatures() {
        when {
            viewModel.connectionManager.isWifiEnabled() -> {
                if (!viewModel.defaultPasswordFlag) {
                    if (!viewModel.connected.getBooleanValue()) {
                        connectToNetwork()
                    } else {
                        analyticsProvider.trackEvent(SentosaTrackingEvent.SentosaNavigateLivestreamOverview)
                        navigator.setWifiEnabled(viewModel.defaultPasswordFlag)
                    }
                } else {
                    navigator.setWifiEnabled(true)
                }
            }
            !viewModel.defaultPasswordFlag -> {
                navigator.openWifiSettings()
            }
            else -> {
                navigator.setWifiEnabled(true)
            }
        }
    }
    /**
     * A cancelled password entry reopens the same input dialog, so the user cannot leave the
     * password step this way.
     */
    override fun onPasswordCancelled() {
        navigator.showPasswordInputDialog()
    }
    /**
     * Permission alone is not enough: with location services off, the permission dialog is shown
     * again rather than connecting.
     */
    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            connectToNetwork()
        } else {
            showPermissionDialog()
        }
    }
    /**
     * The menu and inflater are kept before inflating, so code elsewhere can reach the menu later.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater
        inflater.inflate(R.menu.sentosa_menu, menu)
    }
    /**
     * Handled items return true so the framework stops dispatching, and unknown ids fall through
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_firmware_weight -> {
            when {
                viewModel.defaultPasswordFlag -> {
                    navigator.navigateToProducts()
                }
                else -> {
                    navigator.showQuestionDialog()
                }
            }
            true
        }
        R.id.action_battery_sts_charging -> {
            navigator.setLoading(viewModel.defaultPasswordFlag)
            true
        }
        R.id.action_user_config -> {
            navigator.navigateToConnectionHelp()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
    override fun onPasswordEntered(password: String) {
        viewModel.updatePassword(password)
    }
    /**
     * Injection runs before super.onAttach so the injected fields exist before any lifecycle
     * callback uses them, and setHasOptionsMenu is needed for onCreateOptionsMenu to be called at
     * all.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        setHasOptionsMenu(true)
    }
    override fun onResume() {
        super.onResume()
        // The battery is reloaded on every resume. Its result arrives through batteryLevelStream,
        // which is subscribed in onViewCreated.
        viewModel.loadBattery()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.handler = this
        // The binding first shows whatever battery availability the view model already holds,
        // until a fresh battery response arrives.
        binding.setConnected(viewModel.batteryAvailable.getBooleanValue())
        // The root command is run from onConfirmed. When the product is still connected, deletion
        // goes through a DELETE_DEVICE disconnect, whose result handler also ends on
        // navigateToSettings, so both branches end on the settings screen.
        viewModel.rootCommand.results
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
            analyticsProvider.trackEvent(ConnectedProductsEvent.EntryDeleted)
            when {
                viewModel.connected.getBooleanValue() -> {
                    viewModel.disconnectCommand.execute(CPOverviewSentosaViewModel.DisconnectionCause.DELETE_DEVICE)
                }
                else -> {
                    navigator.navigateToSettings()
                }
            }
        }?.addToDisposeBag(activeStateDisposeBag)
        // Only a successful response with non-null data updates the battery level, the
        // availability flag and the battery view. Errors and other states leave the screen
        // unchanged.
        viewModel.batteryLevelStream.handleCommandResponse(activeStateDisposeBag) { response ->
            when (response) {
                is Resource.Success<*> -> {
                    response.data?.let { battery ->
                        viewModel.batteryLevel.set(battery)
                        viewModel.batteryAvailable.set(true)
                        binding.setConnected(true)
                        binding.wifiStateButton.battery.setBatteryLevelState(viewModel.batteryLevel.getIntValue())
                    }
                }
                is Resource.Error<*> -> { }
                else -> {}
            }
        }
        // Each time connected turns true, the battery is loaded again, while false emissions are
        // filtered out.
        viewModel.connected.toObservable()
            .filter {
                it
            }
            .subscribe {
                viewModel.loadBattery()
            }
            .addToDisposeBag(activeStateDisposeBag)
        // A DISCONNECTED network state counts only while the product is marked connected and no
        // password update is running. It raises connecting, which the next subscription turns into
        // a LOST_CONNECTION disconnect.
        viewModel.connectionState
            .subscribe {
                if (viewModel.connected.getBooleanValue()) {
                    when (it) {
                        NetworkInfo.DetailedState.DISCONNECTED -> {
                            when {
                                viewModel.updatingPassword.getBooleanValue() -> { }
                                else -> {
                                    viewModel.connecting.setBooleanValue(true)
                                }
                            }
                        }
                        else -> { }
                    }
                }
            }
            .addToDisposeBag(disposeBag)
        viewModel.connecting.toObservable()
            .subscribe {
                when (it) {
                    true -> {
                        when {
                            viewModel.updatingPassword.getBooleanValue() -> { }
                            // The lost-connection disconnect runs only when the fragment is
                            // visible and resumed, so a background drop does not trigger
                            // navigation.
                            isVisible && isResumed -> {
                                viewModel.disconnectCommand
                                    .execute(CPOverviewSentosaViewModel.DisconnectionCause.LOST_CONNECTION)
                            }
                            else -> { }
                        }
                    }
                    else -> { }
                }
            }
            .addToDisposeBag(disposeBag)
        // Each disconnect cause leads to its own follow-up screen, but only while a Sentosa model
        // is present. Without one, the result is ignored.
        viewModel.disconnectCommand.results
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                viewModel.sentosaModel.getFieldValue()?.let { sentosaModel ->
                    when (it) {
                        CPOverviewSentosaViewModel.DisconnectionCause.LOST_CONNECTION -> {
                            navigator.navigateToHome()
                        }
                        CPOverviewSentosaViewModel.DisconnectionCause.CHANGE_PASSWORD -> {
                            navigator.showPasswordChangedAlert()
                        }
                        CPOverviewSentosaViewModel.DisconnectionCause.DELETE_DEVICE -> {
                            navigator.navigateToSettings()
                        }
                        CPOverviewSentosaViewModel.DisconnectionCause.MANUAL_CLICK -> {
                            navigator.isProductNameValid(sentosaModel.name)
                        }
                        else -> { }
                    }
                }
            }
            ?.addToDisposeBag(disposeBag)
        // A failed disconnect falls back to showing the product, again only when a model is
        // present.
        viewModel.disconnectCommand.errors.subscribe {
            viewModel.sentosaModel.getFieldValue()?.let { sentosaModel ->
                navigator.showProduct(sentosaModel)
            }
        }.addToDisposeBag(disposeBag)

        // Each true value is consumed by writing false back at once, and the filter drops that
        // false emission. The handler also clears connecting and firmwareCheckInProgress before
        // asking whether the default password is still in use.
        viewModel.defaultPasswordState.fieldToObservable().filter {
            it
        }.subscribe {
            viewModel.defaultPasswordState.setFieldValue(false)
            viewModel.connecting.setBooleanValue(false)
            viewModel.firmwareCheckInProgress.set(false)
            // A device still on its default password gets the password input dialog. Otherwise the
            // firmware availability info is refreshed, which feeds the two firmware observers
            // below.
            viewModel.isDefaultPassword().observeOn(AndroidSchedulers.mainThread()).subscribeOnSuccess {
                when (it) {
                    true -> {
                        navigator.showPasswordInputDialog()
                    }
                    else -> {
                        viewModel.updateFirmwareAvailabilityInfo()
                    }
                }
            }.addToDisposeBag(activeStateDisposeBag)
        }.addToDisposeBag(activeStateDisposeBag)
        // On a successful password update, true is stored under the product's serial number, and
        // the product is then disconnected with CHANGE_PASSWORD, which leads to the
        // password-changed alert.
        viewModel.passwordUpdateState.fieldToObservable().subscribe {
            when (it) {
                is Resource.Success<*> -> {
                    val serialNumber = viewModel.sentosaModel.getFieldValue()?.serialNumber ?: ""
                    sentosaPreferences.putBooleanForKey(serialNumber, true)
                    viewModel.disconnectCommand.execute(CPOverviewSentosaViewModel.DisconnectionCause.CHANGE_PASSWORD)
                }
                is Resource.Error<*> -> {
                    navigator.showNotChangedAlert()
                }
                else -> { }
            }
        }.addToDisposeBag(activeStateDisposeBag)
        // The update dialog appears only when the phone is on the device network and the
        // preferences already hold the product number. The default-password flag is cleared first.
        viewModel.firmwareUpdateAvailable.observeBoolean() {
            if (it) {
                if (viewModel.connectionManager.isConnectedToDeviceNetwork()) {
                    if (viewModel.sentosaPreferences.contains(viewModel.sentosaModel.getFieldValue()?.productNumber)) {
                        viewModel.setDefaultPasswordFlag(false)
                        navigator.showUpdateDialog()
                    }
                }
            }
        }
        // This works like the update-available observer but shows the notice dialog when the
        // firmware is already current.
        viewModel.firmwareUpToDate.observeBoolean() {
            if (it) {
                if (viewModel.connectionManager.isConnectedToDeviceNetwork()) {
                    if (viewModel.sentosaPreferences.contains(viewModel.sentosaModel.getFieldValue()?.productNumber)) {
                        viewModel.setDefaultPasswordFlag(false)
                        navigator.showNoticeDialog()
                    }
                }
            }
        }
    }

    /**
     * Compares the current host with the model's SSID. For example, a host CamA and an SSID CamA
     * show the connection popup rather than reconnecting. Any mismatch requests a Wi-Fi connection
     * built from the model's SSID and password, and a missing model does nothing.
     */
    fun connectToNetwork() {
        val connectedToTargetDevice = viewModel.sentosaModel.getFieldValue()?.let {
            viewModel.connectionManager.getHost() == (it.ssid ?: "")
        } ?: false
        when {
            connectedToTargetDevice -> {
                navigator.showConnectionPopup()
            }
            else -> {
                viewModel.sentosaModel.getFieldValue()?.let {
                    val sentosaWifiConnectionModel = SentosaWifiConnectionModel(it.ssid ?: "", it.password ?: "")
                    navigator.connectWifi(sentosaWifiConnectionModel, false)
                }
            }
        }
    }

    /**
     * Marks a firmware check as in progress, so the next onConnecting does not raise the
     * default-password flag. It also clears both firmware flags and stores false under the product
     * number before showing the warning dialog.
     */
    override fun onFirmwareUpdateSucceeded() {
        viewModel.firmwareCheckInProgress.set(true)
        viewModel.firmwareUpToDate.set(false)
        viewModel.firmwareUpdateAvailable.set(false)
        viewModel.sentosaPreferences.putBoolean(viewModel.sentosaModel.getFieldValue()?.productNumber, false)
        navigator.showFirmwareWarningDialog()
    }
    override fun onFirmwareUpdateFailed() {
        navigator.showDisconnectDialog()
    }
    /**
     * Only request code 10070 re-runs the settings branch, and other codes are ignored.
     */
    override fun onPositiveClick(requestCode: Long) {
        if (requestCode == 10070L) {
            onSettingsClicked()
        }
    }
    /**
     * Request code 10068 starts the root command that the onViewCreated subscription turns into
     * deletion, and any other code is left to the superclass.
     */
    override fun onConfirmed(requestCode: Long) {
        if (requestCode == 10068L) {
            viewModel.rootCommand.execute(Unit)
        } else super.onConfirmed(requestCode)
    }
    override fun onOverviewLoaded() {
        throw NullPointerException()
    }
}
