/*
 * Drives the product overview screen by connecting the view model's commands and observable state
 * to navigator actions, dialogs, the options menu and the battery widget. The connection chain
 * runs in order: connectWifi asks for location permission, onLocationPermissionGranted runs
 * verifyCommand, its result feeds checkDeviceCommand, and that either shows an alert or runs
 * connectCommand. Firmware updates start from the update observers or from onSettingsClicked.
 * startUpdateFlow then maps each updater state to loader dialogs and the keep-screen-on flag. All
 * subscriptions made in onAttach go into disposeBag, and update hints are stored as flags in
 * tokioPreferences.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPTokioChangePasswordDialogFragment
import de.melledor.spo.hunting.connectivity.exceptions.ProductResetedException
import de.melledor.spo.hunting.connectivity.exceptions.SettingsNoChangesException
import de.melledor.spo.hunting.connectivity.exceptions.ThrowableDemoMode
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.overview.tokio.ICPOverviewTokioNavigator
import de.melledor.spo.hunting.connectivity.providers.CPTokioFirmwareUpdater
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.tokio.CPTokioOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.CPOverviewTokioViewModel
import de.melledor.spo.hunting.core.extensions.getBooleanValue
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.getIntValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsTokioOverviewBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.common.appevents.AppEventImp.ConnectedProductsEvent
import de.melledor.spo.hunting.shared.dialogs.AdjustableDialogPositiveCallback
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.extensions.observeBoolean
import de.melledor.spo.hunting.shared.extensions.observeInt
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

/**
 * Fragment representing the overview screen. Displays the overview screen including the product
 * details and actions that can be performed on the product.
 */
class CPOverviewTokioFragment : PermissionFragment<FragmentConnectedProductsTokioOverviewBinding>(), CPTokioOverviewHandler, AdjustableDialogPositiveCallback, CPTokioChangePasswordDialogFragment.TokioPasswordChangeDialogCallback {

    /**
     * Injected fields are only set once AndroidSupportInjection.inject runs in onAttach, so no
     * code may read them earlier.
     */
    @Inject
    lateinit var navigator: ICPOverviewTokioNavigator

    /**
     * The layout binds to this view model, and it holds the commands and observable fields that
     * the subscriptions in onAttach listen to.
     */
    @Inject
    lateinit var viewModel: CPOverviewTokioViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * Holds the global and per-product update-hint flags that decide whether an update dialog may
     * be shown again.
     */
    @Inject
    lateinit var tokioPreferences: ITokioPreferences

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_products_tokio_overview
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.conn_products)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // keep the menu and inflater so the menu can be updated later
        this.menu = menu
        menuInflater = inflater

        // Builds the menu for the connection state at creation time; the isConnected observer
        // rebuilds it whenever the state changes later.
        updateMenuTitle(viewModel.isConnected.getBooleanValue())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each known item is consumed and returns true; any other id falls through to the
        // superclass.
        val handled = when (item.itemId) {
            R.id.menu_network -> {
                navigateToConnect()
                true
            }
            R.id.menu_data -> {
                navigateToDataModuls()
                true
            }
            R.id.menu_air_pressure -> {
                navigateToAtmosphericPressure()
                true
            }
            R.id.menu_remote_view -> {
                navigateToRemoteView()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
        return handled
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout reads state from viewModel and sends its clicks to this fragment through the
        // CPTokioOverviewHandler callbacks.
        binding.viewModel = viewModel

        binding.handler = this

        // Renders the battery level held right now, so the widget's visibility matches it before
        // any change is observed.
        updateBatteryLevel(viewModel.batteryLevel.getIntValue())

        // Registers the view model with disposeBag, the same bag every subscription made in
        // onAttach goes into.
        viewModel.disposeWith(disposeBag)
    }

    override fun onAttach(context: Context) {
        // Injection must come before anything below reads viewModel or navigator.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Without this flag, onCreateOptionsMenu is not called and the menu is never built.
        setHasOptionsMenu(true)

        // After a successful disconnect the product name is passed to openLink; nothing happens if
        // tokioModel holds no value.
        viewModel.disconnectCommand.results.subscribe({
            viewModel.tokioModel.getFieldValue()?.let { model ->
                Log.d("ProductInfoLog", "disconnectSuccess")
                navigator.openLink(model.name)
            }
        }).disposeWith(disposeBag)

        viewModel.disconnectCommand.errors.subscribe({
            viewModel.tokioModel.getFieldValue()?.let { model ->
                Log.d("ProductInfoLog", "disconnectError")
                navigator.openModelDetails(model)
            }
        }).disposeWith(disposeBag)

        // Last step of the connection chain: an already added device only shows an alert,
        // otherwise connectCommand runs.
        viewModel.checkDeviceCommand.results.subscribe({ isAdded ->
            if (isAdded) {
                navigator.showConnectedAlert()
            } else {
                executeCommand(viewModel.connectCommand)
            }
        }).disposeWith(disposeBag)

        viewModel.checkDeviceCommand.errors.subscribe({
            navigator.openFirmwareUpdate()
        }).disposeWith(disposeBag)

        // The verification result goes unchanged into checkDeviceCommand, the second step of the
        // chain started in onLocationPermissionGranted.
        viewModel.verifyCommand.results.subscribe({
            viewModel.checkDeviceCommand.execute(it)
        }).disposeWith(disposeBag)

        // Cases are checked in order: demo mode wins over a reset product, and only otherwise is a
        // connecting dialog built from the stored SSID and password. Any other error with no model
        // does nothing.
        viewModel.verifyCommand.errors.subscribe({
            val isDemoMode = it is ThrowableDemoMode

            val product = viewModel.tokioModel.getFieldValue()

            when {
                isDemoMode -> navigator.openTokioDemo()
                it is ProductResetedException -> navigator.showImageQuestionDialog()
                product != null -> {
                    val wifiConnection = CPWifiConnectionModel(product.ssid, product.password)
                    // The dialog is kept on the view model so the isConnected observer can dismiss
                    // it once a connection is made.
                    viewModel.connectingDialog = navigator.createConnectingDialog(wifiConnection)
                }

            }

        }).disposeWith(disposeBag)

        viewModel.connectCommand.errors.subscribe({
            val isDemoMode = it is ThrowableDemoMode
            if (isDemoMode) {
                navigator.openTokioDemo()
            } else {
                navigator.openFirmwareUpdate()
            }
        }).disposeWith(disposeBag)

        // Runs after the delete confirmation in onConfirmed; the deletion is tracked before
        // leaving for product settings.
        viewModel.sharedCommand.results.subscribe({
            analyticsProvider.trackEvent(ConnectedProductsEvent.EntryDeleted)

            navigator.openProductSettings()
        }).disposeWith(disposeBag)

        // modelCommand is executed after a finished upload with the new firmware version, so
        // availability is recomputed from the updated model.
        viewModel.modelCommand.results.subscribe({
            viewModel.updateFirmwareAvailabilityInfo()
        }).disposeWith(disposeBag)

        // On every connection change the menu is rebuilt, and the battery is refreshed before
        // firmware availability, which runs in the refresh callback.
        viewModel.isConnected.observeBoolean {
            updateMenuTitle(it)
            viewModel.refreshBatteryStatus {
                viewModel.updateFirmwareAvailabilityInfo()
            }

            if (it) {
                viewModel.connectingDialog?.dismiss()
            }
        }

        viewModel.batteryLevel.observeInt {
            updateBatteryLevel(it)
        }

        // A required update only leads anywhere while connected; a value that arrives while
        // disconnected is dropped here.
        viewModel.isUpdateRequired.observeBoolean { required ->
            if (required) {
                if (viewModel.isConnected.get()) {
                    navigateToUpdateIfPossible()
                }
            }
        }

        viewModel.isUpdateAvailable.observeBoolean { available ->
            if (available) {
                if (viewModel.isConnected.get()) {
                    suggestUpdateIfPossible()
                }
            }
        }
    }

    /**
     * Shows the warning when either the per-product or the global hint is set and the battery is
     * at least 30. For example, 30 shows it, but 29 shows nothing and leaves both flags set for a
     * later try.
     */
    private fun navigateToUpdateIfPossible() {
        if (tokioPreferences.isUpdateHintEnabled(viewModel.tokioModel.getFieldValue()?.productNumber) || tokioPreferences.isGlobalUpdateHintEnabled()) {
            // The battery level is only checked here; suggestUpdateIfPossible shows its dialog at
            // any level.
            if (viewModel.batteryLevel.getIntValue() >= 30) {
                navigator.showAdjustableWarningDialog()
                tokioPreferences.setGlobalUpdateHintEnabled(false)   // reset value, dont show multiple times
                tokioPreferences.setUpdateHintEnabled(viewModel.tokioModel.getFieldValue()?.productNumber, false)
            }
        }

    }

    /**
     * Both flags are cleared after the dialog, so it does not appear again until connectWifi sets
     * the per-product flag again.
     */
    private fun suggestUpdateIfPossible() {
        if (tokioPreferences.isUpdateHintEnabled(viewModel.tokioModel.getFieldValue()?.productNumber) || tokioPreferences.isGlobalUpdateHintEnabled()) {
            navigator.showAdjustableConfirmDialog()
            tokioPreferences.setGlobalUpdateHintEnabled(false)   // reset value, dont show multiple times
            tokioPreferences.setUpdateHintEnabled(viewModel.tokioModel.getFieldValue()?.productNumber, false)
        }
    }

    private fun updateMenuTitle(isConnected: Boolean) {
        // nothing to update while the fragment is not attached
        if (!isAdded) return

        when {
            // The connected menu is also used for local products, whether or not they are
            // connected.
            isConnected || viewModel.isLocal -> inflateMenu(R.menu.cp_tokio_connected_menu)
            else -> inflateMenu(R.menu.cp_tokio_not_connected_menu)
        }
    }

    private fun navigateToDataModuls() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioNavigateDataScreen)
        navigator.navigateBack()
    }

    private fun navigateToAtmosphericPressure() {
        if (viewModel.isLocal) {
            navigator.openTokioDemo()
        } else {
            navigator.openCameraSetup()
        }
    }

    /**
     * When neither connected nor local, the tap is ignored with no feedback.
     */
    private fun navigateToRemoteView() {
        if (viewModel.isConnected.getBooleanValue() || viewModel.isLocal) {
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioNavigateRemote)
            navigator.showRetryOptions()
        }
    }

    private fun navigateToConnect() {
        navigator.navigateToHome()
    }

    override fun refreshOverview() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioNavigateSettings)
        navigator.openTokioDetails()
    }

    override fun disconnectWifi() {
        executeCommand(viewModel.disconnectCommand)
    }

    /**
     * Local products only open the demo. Otherwise the per-product hint is turned on again so the
     * next update check may show its dialog.
     */
    override fun connectWifi() {
        if (viewModel.isLocal) {
            navigator.openTokioDemo()
        } else {
            viewModel.isConnecting.set(true)
            tokioPreferences.setUpdateHintEnabled(viewModel.tokioModel.getFieldValue()?.productNumber, true)

            // If isEnabled is true, the permission is requested and its grant continues in
            // onLocationPermissionGranted; otherwise Wi-Fi settings are opened instead.
            if (viewModel.isEnabled()) {
                requestLocationPermission()
            } else {
                navigator.openWifiSettings()
            }
        }
    }

    override fun startFeatures() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioNavigateGallery)
        navigator.openPrivacyPolicy()
    }

    override fun stopFeatures() {
        analyticsProvider.trackEvent(ConnectedProductsEvent.TokioNavigateLivestreamOverview)
        navigator.setLoadingState(viewModel.isLocal)
    }

    override fun showZeroingProfiles() {
        // Nothing is tracked or opened if tokioModel holds no value.
        viewModel.tokioModel.getFieldValue()?.let {
            analyticsProvider.trackEvent(ConnectedProductsEvent.TokioNavigateZeroing)
            navigator.openPageAt(it.id.toInt())
        }
    }

    override fun openDetails() {
        navigator.finishConnection()
    }

    override fun closeDetails() {
        navigator.openCancelConfirmation()
    }

    override fun onOverviewLoaded() {}

    override fun onOverviewRefresh() {
        navigator.openConnectionHelp()
    }

    /**
     * Only levels from 0 to 100 are shown. For example, 45 shows the widget at that level, while
     * -1 or 101 hides it.
     */
    private fun updateBatteryLevel(level: Int) {
        if (level in 0..100) {
            binding.wifiStateButton.setVisible(true)
            binding.wifiStateButton.battery.setBatteryLevelState(level)
        } else {
            binding.wifiStateButton.setVisible(false)
        }
    }

    override fun onPasswordChangeSucceeded() {
        navigator.showPasswordUpdatedDialog()
    }

    override fun onPasswordChangeCancelled() {
        navigator.showAdjustableInfoDialog()
    }

    override fun onPasswordChangeFailed(error: Throwable) {
        // A change that altered nothing gets its own dialog; every other failure shows the generic
        // settings error.
        if (error is SettingsNoChangesException) {
            navigator.showNoChangesErrorDialog()
        } else {
            navigator.showSettingsErrorDialog()
        }
    }

    /**
     * Any dialog id other than the delete confirmation is handed to the superclass.
     */
    override fun onConfirmed(dialogId: Long) {
        when (dialogId) {
            // delete confirmation
            10066L -> {
                executeCommand(viewModel.sharedCommand)
            }
            else -> super.onConfirmed(dialogId)
        }
    }

    override fun onPositiveClick(dialogId: Long) {
        // A positive click on this dialog runs the same guarded checks as onSettingsClicked; any
        // other id is ignored.
        if (dialogId == 10070L) {
            onSettingsClicked()
        }
    }

    private fun startUpdateFlow() {
        // Updater states are handled on the main thread because each branch touches dialogs, the
        // window or the binding.
        viewModel.firmwareUpdater.createUpdateObservable(viewModel.tokioModel, viewModel.disposeBag)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it) {
                    CPTokioFirmwareUpdater.FirmwareUpdateStates.Initial -> {
                        // The screen stays on from the first state; each error or finish state
                        // below clears the flag again.
                        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        navigator.showLoaderDialog()
                    }
                    CPTokioFirmwareUpdater.FirmwareUpdateStates.TokioModelError -> {
                        navigator.hideLoaderDialog()
                        clearKeepScreenOn()
                    }
                    CPTokioFirmwareUpdater.FirmwareUpdateStates.UploadHeaderError -> {
                        clearKeepScreenOn()
                        navigator.hideLoaderDialog()
                        navigator.showUpdateErrorDialog()
                    }
                    // The loader is swapped for the retry dialog while the file uploads; progress
                    // states change nothing on screen.
                    CPTokioFirmwareUpdater.FirmwareUpdateStates.StartUploadFile -> {
                        navigator.hideLoaderDialog()
                        navigator.showLoaderRetryDialog()
                    }
                    is CPTokioFirmwareUpdater.FirmwareUpdateStates.ProgressUpdate -> {
                    }
                    CPTokioFirmwareUpdater.FirmwareUpdateStates.UploadFinished -> {
                        clearKeepScreenOn()
                        navigator.dismissLoaderDialog()

                        navigator.showImageMessageDialog()

                        // After the upload the firmware version stored for this product is shown
                        // in the widget. The model is copied with that version into modelCommand,
                        // whose result triggers updateFirmwareAvailabilityInfo.
                        viewModel.isUpdating.set(true)
                        val updatedModel = tokioPreferences.getFirmwareVersion(viewModel.tokioModel.getFieldValue()?.productNumber)
                        binding.firmwareWidget.versionView.text = updatedModel
                        viewModel.tokioModel.getFieldValue()?.copy(firmwareVersion = updatedModel)?.let { viewModel.modelCommand.execute(it) }
                    }
                    CPTokioFirmwareUpdater.FirmwareUpdateStates.UploadError -> {
                        clearKeepScreenOn()
                        navigator.dismissLoaderDialog()

                        navigator.showUpdateErrorDialog()
                    }
                }
            }, {
                // Any error ending the stream itself also releases the screen flag and hides the
                // loader.
                clearKeepScreenOn()
                navigator.hideLoaderDialog()
            }).disposeWith(disposeBag)
    }

    /**
     * Allows the screen to turn off again.
     */
    private fun clearKeepScreenOn() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onLocationPermissionGranted() {
        // Location services must be on for verification; otherwise the permission dialog is shown
        // and the chain stops.
        if (isLocationEnabled()) {
            executeCommand(viewModel.verifyCommand)
        } else {
            showPermissionDialog()
        }
    }

    /**
     * Guards run in order: a local product opens the demo, a disconnected one gets an info dialog,
     * and a battery below 30 gets the confirm dialog. For example, a connected product at 25 stops
     * at the confirm dialog, and only at 30 or more does an update start.
     */
    override fun onSettingsClicked() {
        if (viewModel.isLocal) {
            navigator.openTokioDemo()
        } else if (!viewModel.isConnected.get()) {
            navigator.showAlternativeInfoDialog()
        } else if (viewModel.batteryLevel.getIntValue() < 30) {
            navigator.showAdjustableConfirmDialog()
        } else if (viewModel.isLocal) {
            navigator.openTokioDemo()
        } else {
            if (!viewModel.isConnected.get()) {
                viewModel.connectToDevice().subscribe { _ ->
                    startUpdateFlow()
                }.disposeWith(disposeBag)
            } else {
                startUpdateFlow()
            }
        }
    }

    companion object
}
