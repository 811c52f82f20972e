/*
 * Drives the Tokio product card's connection check. When huntingWifiManager reports a connection,
 * verifyTokioCommand runs, and each of its results feeds checkDeviceCommand, whose outcome picks
 * the next screen. When there is no connection, the flow goes to a location-permission request or
 * the connect screen. onCreate sets up all four result and error subscriptions, and onViewCreated
 * may then call onShowLoading. Every subscription is registered in disposeBag together with the
 * view model.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPTokioNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPTokioViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardTokioBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.ITokioPreferences
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment
import javax.inject.Inject

class CPTokioFragment : PermissionFragment<FragmentConnectedProductCardTokioBinding>(),
    CPUiHandler,
    InfoDialogCallback {

    @Inject
    lateinit var viewModel: CPTokioViewModel

    @Inject
    lateinit var navigator: ICPTokioNavigator

    @Inject
    lateinit var tokioPreferences: ITokioPreferences

    /**
     * Exactly one branch runs: verify when connected, request location permission when
     * viewModel.isEnabled() is true, and otherwise navigate to connect.
     */
    override fun onShowLoading() {
        if (viewModel.huntingWifiManager.isConnected()) {
            executeCommand(viewModel.verifyTokioCommand)
        } else if (viewModel.isEnabled()) {
            requestLocationPermission()
        } else {
            navigator.navigateToConnect()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments set the view model's mode only on a fresh creation; a recreated fragment skips
        // this step.
        if (savedInstanceState == null) {
            arguments?.getSerializable(KEY_MODE)?.let {
                // A missing or non-ConnectedProductCardsMode argument ends the let block without
                // changing the mode.
                val mode = it as? ConnectedProductCardsMode ?: return@let
                viewModel.mode.setFieldValue(mode)
            }
        }
        viewModel.addToDisposeBag(disposeBag)
        // The verified value is passed to checkDeviceCommand, chaining the two commands.
        viewModel.verifyTokioCommand.results.subscribe({ ssid ->
            viewModel.checkDeviceCommand.execute(ssid)
        }).also { it.addToDisposeBag(disposeBag) }

        viewModel.checkDeviceCommand.results.subscribe({ isAdded ->
            if (isAdded) {
                navigator.showConnectionAlert()
            } else {
                // The preference is marked active before diagnostics opens, so that screen already
                // sees it as active.
                tokioPreferences.setActive(true)
                navigator.navigateToDiagnostics()
            }
        }).also { it.addToDisposeBag(disposeBag) }

        // A failed device check leads to setup, while a failed verification, handled below,
        // reopens the product card.
        viewModel.checkDeviceCommand.errors.subscribe({
            navigator.navigateToSetup()
        }).also { it.addToDisposeBag(disposeBag) }

        viewModel.verifyTokioCommand.errors.subscribe({
            navigator.openProductCard()
        }).also { it.addToDisposeBag(disposeBag) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUiHandler(this)
        // This needs the parent fragment to be a CPCardsFragment; any other parent, or none, makes
        // the cast throw.
        binding.setTabHandler(parentFragment as CPCardsFragment)
        binding.setViewModel(viewModel)

        val mode = arguments?.getSerializable(KEY_MODE)
        // A NewEntry mode argument starts the check automatically each time the view is created.
        if (mode != null && mode == ConnectedProductCardsMode.NewEntry) {
            onShowLoading()
        }
    }

    override fun onHideLoading() {
        navigator.openFindOutMore()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_connected_product_card_tokio;
    }

    override fun onRefresh() {
        navigator.navigateToHome()
    }

    override fun onInfoDismissed(requestCode: Long) {
        // Request code 17 opens troubleshooting; every other code is ignored.
        when (requestCode) {
            17L -> {
                navigator.navigateToTroubleshoot()
            }
        }
    }

    companion object {
        private const val KEY_MODE = "mode"
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the injected fields are set before later
        // callbacks run.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Permission alone is not enough: location must also be enabled, otherwise the permission
     * dialog is shown instead of the product card.
     */
    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            navigator.openProductCard()
        } else {
            showPermissionDialog()
        }
    }
}
