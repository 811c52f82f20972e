/*
 * Shows one product card and walks the user through location and Bluetooth checks before
 * connecting. The card mode comes from the "mode" argument and is copied into the view model on
 * first creation. When the mode is NewEntry, view creation starts the check chain at once through
 * onShowLoading. Location permission then leads to a Bluetooth check. A successful Bluetooth
 * result opens either a question dialog, if a connection already exists, or the connect screen.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPDelhiNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDelhiViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardDelhiBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

class CPDelhiFragment : PermissionFragment<FragmentConnectedProductCardDelhiBinding>(),
    CPUiHandler {

    companion object {
        /**
         * This argument key is read twice: in onCreate to seed the view model, and in
         * onViewCreated to decide whether to start checks automatically.
         */
        const val ARG_MODE = "mode"
    }

    @Inject lateinit var navigator: ICPDelhiNavigator

    @Inject lateinit var viewModel: CPDelhiViewModel

    override fun onBluetoothDenied() {
        showBluetoothSettingsDialog()
    }

    /**
     * The chain goes from location permission to the Bluetooth check, whose outcome arrives in
     * onBluetoothEnableResult.
     */
    override fun onLocationPermissionGranted() {
        ensureBluetoothPermission()
    }

    /**
     * Only RESULT_OK continues. Any other result code ends the chain with no feedback.
     */
    override fun onBluetoothEnableResult(result: Int) {
        if (result == Activity.RESULT_OK) {
            if (isLocationEnabled()) {
                // If a device is already connected, the user is asked first rather than being sent
                // straight to a new connection.
                if (viewModel.bleGlobalConnectionNotifier.isConnected()) {
                    navigator.showQuestionDialog()
                } else {
                    navigator.navigateToConnect()
                }
            } else {
                showPermissionDialog()
            }
        }
    }

    /**
     * If Bluetooth is already on, the chain starts with location permission. Otherwise Bluetooth
     * is handled first.
     */
    override fun onShowLoading() {
        if (isBluetoothEnabled()) {
            requestLocationPermission()
        } else {
            ensureBluetoothPermission()
        }
    }

    /**
     * These CPUiHandler callbacks serve as card actions: this one opens find-out-more, and
     * onRefresh navigates back.
     */
    override fun onHideLoading() {
        navigator.openFindOutMore()
    }

    override fun onRefresh() {
        navigator.navigateBack()
    }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_product_card_delhi

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so navigator and viewModel are set before any
        // later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are applied only on fresh creation, so restored state is not overwritten. A
        // mode value of another type is skipped by the safe cast.
        if (savedInstanceState == null) {
            arguments?.getSerializable(ARG_MODE)
                ?.let { it as? ConnectedProductCardsMode }
                ?.let { viewModel.connectedProductCardsMode.setFieldValue(it) }
        }

        viewModel.addToDisposeBag(disposeBag)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.uiHandler = this
        // This throws if the parent fragment is not a CPCardsFragment.
        binding.tabHandler = parentFragment as CPCardsFragment
        binding.viewModel = viewModel

        // This runs on every view creation, including after restoration, so a NewEntry card
        // restarts the check chain each time its view is rebuilt.
        arguments?.getSerializable(ARG_MODE)
            ?.let { it as? ConnectedProductCardsMode }
            ?.takeIf { it == ConnectedProductCardsMode.NewEntry }
            ?.let { onShowLoading() }
    }
}
