/*
 * Drives one product card through a connect-and-verify flow and turns each outcome into a
 * navigation step. The subscriptions made in onCreate chain the verify command into the
 * added-device check, so both are in place before onViewCreated can start the flow for a NewEntry
 * card. onShowLoading chooses between connecting, asking for location permission and leaving for
 * the connect screen. After a permission grant the flow rejoins at startConnection.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPSentosaNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSentosaViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardSentosaBinding
import de.melledor.spo.hunting.domain.extensions.disposeWith
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

class CPSentosaFragment : PermissionFragment<FragmentConnectedProductCardSentosaBinding>(), CPUiHandler, InfoDialogCallback {

    @Inject
    lateinit var viewModel: CPSentosaViewModel

    @Inject
    lateinit var navigator: ICPSentosaNavigator

    override fun getLayoutResId(): Int = R.layout.fragment_connected_product_card_sentosa

    override fun onAttach(context: Context) {
        // Fields are injected here, ahead of onCreate, which reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // On first creation the card mode is taken from the arguments
            (arguments?.getSerializable("mode") as? ConnectedProductCardsMode)?.let { mode ->
                viewModel.connectedProductCardsMode.setFieldValue(mode)
            }
        }
        viewModel.disposeWith(disposeBag)
        with(viewModel) {
            // A successful verification result is passed on as the input of the added-device
            // check, so the two commands run in this order.
            verifySentosaCommand.results.subscribe { result ->
                viewModel.checkIfDeviceIsAddedCommand.execute(result)
            }.disposeWith(disposeBag)
            verifySentosaCommand.errors.subscribe { navigator.navigateToTroubleshoot() }.disposeWith(disposeBag)
            // A true result opens setup and a false one goes back. A failure of this check opens
            // the verify screen instead, while a failed verification opens troubleshooting.
            checkIfDeviceIsAddedCommand.results
                .subscribe { added -> if (added) navigator.navigateToSetup() else navigator.navigateBack() }
                .disposeWith(disposeBag)
            checkIfDeviceIsAddedCommand.errors
                .subscribe { navigator.navigateToVerify() }
                .disposeWith(disposeBag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            uiHandler = this@CPSentosaFragment
            // The cast requires this fragment to sit inside a CPCardsFragment; any other parent,
            // or none, makes it throw.
            tabHandler = parentFragment as CPCardsFragment
            viewModel = this@CPSentosaFragment.viewModel
        }
        // The arguments are read on every view creation, so a NewEntry card restarts the flow
        // after a configuration change too, while onCreate sets the mode only once.
        val mode = arguments?.getSerializable("mode") as? ConnectedProductCardsMode
        if (mode == ConnectedProductCardsMode.NewEntry) {
            onShowLoading()
        }
    }

    override fun onShowLoading() {
        // Example: a manager that is not ready but needs location permission asks for it and waits
        // for onLocationPermissionGranted. One that is neither ready nor needs permission sends
        // the user to the connect screen.
        if (viewModel.sentosaConnectionManager.isReadyToConnect()) {
            startConnection()
        } else if (viewModel.sentosaConnectionManager.needsLocationPermission()) {
            requestLocationPermission()
        } else {
            navigator.navigateToConnect()
        }
    }

    fun startConnection() {
        // With Bluetooth off the command is not run and the user goes to troubleshooting.
        if (isBluetoothEnabled()) {
            viewModel.verifySentosaCommand.executeCommand()
        } else {
            navigator.navigateToTroubleshoot()
        }
    }

    override fun onRefresh() {
        navigator.openFindOutMore()
    }

    override fun onHideLoading() {
        navigator.navigateBack()
    }

    // Dialog result code 17 leads to the help screen
    override fun onInfoDismissed(result: Long) {
        // Any other result code is ignored.
        if (result == 17L)
            navigator.navigateToTroubleshoot()
    }

    override fun onLocationPermissionGranted() {
        // The permission alone is not enough: the location service must also be on, else the
        // permission dialog is shown and no connection starts.
        if (isLocationEnabled()) {
            startConnection()
        } else {
            showPermissionDialog()
        }
    }

    companion object
}
