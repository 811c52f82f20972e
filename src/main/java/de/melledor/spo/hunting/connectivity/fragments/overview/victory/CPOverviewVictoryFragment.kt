/*
 * Runs the overview screen of a Victory product. It binds the view model and this fragment as
 * handler, then routes each UI action either to a navigator call or to a view model command. In
 * onCreate, every finished or failed slot of the connection, sync, disconnect, cancel and dialog
 * commands gets its own CPOverviewVictoryEventHandler holding this fragment, numbered 0 to 14.
 * Connecting goes onConnecting, permission checks, onLocationPermissionGranted, then
 * setConnectionCommand. Loading runs loadVictoryCommand, whose results are passed to saveCommand.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.victory

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.command.shared.executeCommand
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.connectivity.navigators.overview.victory.ICPOverviewVictoryNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.overview.victory.CPVictoryOverviewHandler
import de.melledor.spo.hunting.connectivity.viewModels.overview.victory.CPOverviewVictoryViewModel
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsVictoryOverviewBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

/**
 * Overview screen of a Victory rangefinder. Each command outcome is handled by a
 * CPOverviewVictoryEventHandler with its own case index; screens open through
 * CPOverviewVictoryNavigator.
 */
class CPOverviewVictoryFragment : PermissionFragment<FragmentConnectedProductsVictoryOverviewBinding>(),
    CPVictoryOverviewHandler {

    /**
     * These lateinit fields are set by AndroidSupportInjection.inject in onAttach. Reading them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var navigator: ICPOverviewVictoryNavigator

    @Inject
    lateinit var viewModel: CPOverviewVictoryViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    override fun getLayoutResId(): Int = R.layout.fragment_connected_products_victory_overview

    override fun getToolbarTitle(): String = getString(R.string.conn_products)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Here the options menu is enabled in onCreate, and command handlers are wired in the same
        // place.
        setHasOptionsMenu(true)

        // Each slot has its own index, so changing a number here changes which case that handler
        // runs. Disconnect, cancel, restart and the two update-state commands have only a finished
        // handler.
        viewModel.setConnectionCommand.finished.handler = CPOverviewVictoryEventHandler(this, 0)
        viewModel.setConnectionCommand.failed.handler = CPOverviewVictoryEventHandler(this, 6)
        viewModel.updateSyncToAppStateCommand.finished.handler = CPOverviewVictoryEventHandler(this, 1)
        viewModel.disconnectCommand.finished.handler = CPOverviewVictoryEventHandler(this, 2)
        viewModel.cancelCommand.finished.handler = CPOverviewVictoryEventHandler(this, 3)
        viewModel.syncToAppCommand.finished.handler = CPOverviewVictoryEventHandler(this, 4)
        viewModel.syncToAppCommand.failed.handler = CPOverviewVictoryEventHandler(this, 5)
        viewModel.restartConnectionCommand.finished.handler = CPOverviewVictoryEventHandler(this, 7)
        viewModel.showSyncToAppDialogCommand.finished.handler = CPOverviewVictoryEventHandler(this, 8)
        viewModel.showSyncToAppDialogCommand.failed.handler = CPOverviewVictoryEventHandler(this, 9)
        viewModel.showSyncToProductDialogCommand.finished.handler = CPOverviewVictoryEventHandler(this, 10)
        viewModel.syncToProductCommand.finished.handler = CPOverviewVictoryEventHandler(this, 11)
        viewModel.syncToProductCommand.failed.handler = CPOverviewVictoryEventHandler(this, 12)
        viewModel.updateSyncToProductStateCommand.finished.handler = CPOverviewVictoryEventHandler(this, 13)
        viewModel.showSyncToProductDialogCommand.failed.handler = CPOverviewVictoryEventHandler(this, 14)

        // A reloaded product re-initializes the root view model.
        viewModel.loadVictoryCommand.results
            .subscribe { viewModel.saveCommand.execute(it) }
            .addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setOverviewViewModel(viewModel)
        binding.setOverviewHandler(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        this.menuInflater = inflater
        if (isAdded) {
            inflateMenu(R.menu.cp_victory_overview_menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.more_details -> {
                navigator.showSetupInfo()
                true
            }
            R.id.delete_product -> {
                // Demo products get the VictoryRF notice. Otherwise delete disconnects at once,
                // with no confirm question, and disconnectCommand's finished handler (index 2)
                // takes over.
                if (viewModel.demoMode) {
                    navigator.showDemoNotice(ConnectedProductDemoType.VictoryRF)
                } else {
                    viewModel.disconnectCommand.executeCommand()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    /**
     * Connection starts once the location permission is granted.
     */
    override fun onLocationPermissionGranted() {
        startConnectionFlow()
    }

    fun startConnectionFlow() {
        viewModel.setConnectionCommand.executeCommand()
    }

    fun showBluetoothDisabledDialog() {
        showBluetoothSettingsDialog()
    }

    /**
     * 10100 confirms dropping the other connected device; the restart then connects this one.
     */
    override fun onConfirmed(questionId: Long) {
        when (questionId) {
            // The restart's outcome is handled by its finished handler, index 7.
            10100L -> viewModel.restartConnectionCommand.executeCommand()
            else -> super.onConfirmed(questionId)
        }
    }

    override fun onOverviewLoaded() {
        // onOverviewLoaded, onOverviewRefresh and refreshOverview all run loadVictoryCommand with
        // Unit, so each one ends in saveCommand through the onCreate subscription.
        viewModel.loadVictoryCommand.execute(Unit)
    }

    override fun onSettingsClicked() {
        navigator.showDeviceSettings()
    }

    override fun onOverviewRefresh() {
        viewModel.loadVictoryCommand.execute(Unit)
    }

    /**
     * From here down, each handler entry maps to exactly one navigator call with no checks in
     * between; the names on both sides differ and are paired as written.
     */
    override fun showBallistics() {
        navigator.showBallisticOverview()
    }

    override fun showHuntingRanges() {
        navigator.showResultDisplay()
    }

    override fun showChapping() {
        navigator.showDataUsage()
    }

    override fun showIrCalibration() {
        navigator.showConnectionInfo()
    }

    override fun showLockingTemperature() {
        navigator.openProductManual()
    }

    override fun showAmbientLightCalibration() {
        navigator.openRegistration()
    }

    override fun showMagnetometerCalibration() {
        navigator.openLink()
    }

    override fun openDetails() {
        // Opening the dialog is itself a command: index 8 handles its finish and 9 its failure.
        viewModel.showSyncToAppDialogCommand.executeCommand()
    }

    override fun closeDetails() {
        // Indices 10 and 14 handle this dialog command's finish and failure.
        viewModel.showSyncToProductDialogCommand.executeCommand()
    }

    override fun onConnecting() {
        // onConnecting does not connect by itself. It only asks the navigator to check
        // permissions.
        navigator.checkPermissions()
    }

    override fun refreshOverview() {
        viewModel.loadVictoryCommand.execute(Unit)
    }

    companion object
}
