/*
 * Runs the connection check for one product card: if the phone is connected over Wi-Fi,
 * verifySingapurCommand runs and its result is passed straight into checkIfDeviceIsAddedCommand.
 * Otherwise the flow goes either to a location-permission request or to the connect screen. Every
 * outcome ends in a navigator call. onCreate subscribes to both commands' results and errors, so
 * the chain is wired before onViewCreated can start it. All subscriptions, and the view model
 * itself, are added to disposeBag.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPSingapurNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPSingapurViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardSingapurBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

class CPSingapurFragment : PermissionFragment<FragmentConnectedProductCardSingapurBinding>(),
    CPUiHandler,
    InfoDialogCallback {

    @Inject
    lateinit var viewModel: CPSingapurViewModel

    @Inject
    lateinit var navigator: ICPSingapurNavigator

    @Inject
    lateinit var singapurPreferences: SingapurPreferences

    /**
     * Picks exactly one of three paths. When connected, it runs the verify command. When not
     * connected but viewModel.isEnabled() is true, it asks for location permission, and a grant
     * continues in onLocationPermissionGranted. Otherwise it navigates to the connect screen.
     */
    override fun onShowLoading() {
        if (viewModel.wifiManager.isConnected()) {
            executeCommand(viewModel.verifySingapurCommand)
        } else if (viewModel.isEnabled()) {
            requestLocationPermission()
        } else {
            navigator.navigateToConnect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The mode is copied from the arguments only on a fresh creation, not when the fragment is
        // recreated from saved state.
        if (savedInstanceState == null) {
            arguments?.getSerializable(KEY_MODE)?.let {
                // An argument that is not a ConnectedProductCardsMode leaves the view model's mode
                // untouched.
                val mode = it as? ConnectedProductCardsMode ?: return@let
                viewModel.connectedProductCardsMode.setFieldValue(mode)
            }
        }
        viewModel.addToDisposeBag(disposeBag)
        // Each value emitted by the verify command becomes the input of the device check, so a
        // successful verification always triggers a second command.
        viewModel.verifySingapurCommand.results.subscribe({ ssid ->
            viewModel.checkIfDeviceIsAddedCommand.execute(ssid)
        }).addToDisposeBag(disposeBag)

        viewModel.checkIfDeviceIsAddedCommand.results.subscribe({ isAdded ->
            if (isAdded) {
                navigator.showConnectionAlert()
            } else {
                // The preference is set before navigating, so the troubleshoot screen already sees
                // it as active.
                singapurPreferences.setActive(true)
                navigator.navigateToTroubleshoot()
            }
        }).addToDisposeBag(disposeBag)

        viewModel.checkIfDeviceIsAddedCommand.errors.subscribe({
            navigator.navigateToHelp()
        }).addToDisposeBag(disposeBag)

        // If verification fails, the user is sent to the product card, not to help; help is
        // reserved for failures of the device check.
        viewModel.verifySingapurCommand.errors.subscribe({
            navigator.openProductCard()
        }).addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUiHandler(this)
        // The parent fragment must be a CPCardsFragment, otherwise this cast throws.
        binding.setTabHandler(parentFragment as CPCardsFragment)
        binding.setViewModel(viewModel)

        val mode = arguments?.getSerializable(KEY_MODE)
        // Only NewEntry mode starts the check on its own. Because the mode is read from the
        // arguments here, the check runs on every view creation, including after recreation.
        if (mode != null && mode == ConnectedProductCardsMode.NewEntry) {
            onShowLoading()
        }
    }

    override fun onHideLoading() {
        navigator.openFindOutMore()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_product_card_singapur;
    }

    override fun onRefresh() {
        navigator.navigateBack()
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Only request code 17 is handled; any other dismissal does nothing.
        when (requestCode) {
            17L -> {
                navigator.navigateToSetup()
            }
        }
    }

    companion object {
        private const val KEY_MODE = "mode"
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            navigator.openProductCard()
        } else {
            showPermissionDialog()
        }
    }
}
