/*
 * Shows the product card for a device reached over Wi-Fi and drives its verification flow.
 * onShowLoading picks a path. If Wi-Fi is connected, it runs the verify command. Else, if the view
 * model reports enabled, it asks for location permission. Otherwise it opens the connect screen.
 * Reactive subscriptions registered in onCreate chain the verification steps: a verify result
 * feeds the added-check, which shows the about screen or marks the preference active and opens
 * verification. Errors from either command lead to the product card or a connection alert. All
 * subscriptions live in the fragment's dispose bag.
 */
package de.melledor.spo.hunting.connectivity.fragments.productscards

import android.content.Context
import android.os.Bundle
import android.view.View

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.CPCardsFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductCardsMode
import de.melledor.spo.hunting.connectivity.navigators.productscards.ICPDti4Navigator
import de.melledor.spo.hunting.connectivity.viewHandlers.CPUiHandler
import de.melledor.spo.hunting.connectivity.viewModels.productscards.CPDti4ViewModel
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectedProductCardDti4Binding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.domain.preferences.SingapurPreferences
import de.melledor.spo.hunting.shared.dialogs.InfoDialogCallback
import de.melledor.spo.hunting.shared.extensions.executeCommand
import de.melledor.spo.hunting.shared.fragments.PermissionFragment

import javax.inject.Inject

class CPDti4Fragment : PermissionFragment<FragmentConnectedProductCardDti4Binding>(),
    CPUiHandler,
    InfoDialogCallback {

    @Inject lateinit var navigator: ICPDti4Navigator

    @Inject lateinit var viewModel: CPDti4ViewModel

    @Inject lateinit var dti4Preferences: SingapurPreferences

    override fun onShowLoading() {
        // The branches are checked in order, so an existing Wi-Fi connection skips both the
        // permission request and the connect screen.
        if (viewModel.wifiManager.isConnected()) {
            viewModel.verifyDti4Command.executeCommand()
        } else if (viewModel.isEnabled()) {
            requestLocationPermission()
        } else {
            navigator.navigateToConnect()
        }
    }

    override fun onHideLoading() {
        navigator.openFindOutMore()
    }

    override fun onRefresh() {
        navigator.navigateBack()
    }

    /**
     * Only a dismissal carrying SHOW_IPHONE_HINT acts, by opening setup. Other call ids are
     * ignored.
     */
    override fun onInfoDismissed(callId: Long) {
        when (callId) {
            SHOW_IPHONE_HINT -> navigator.navigateToSetup()
        }
    }

    override fun onConfirmed(callId: Long) {
        super.onConfirmed(callId)
    }

    override fun onAttach(context: Context) {
        // Injection precedes super.onAttach, so navigator, viewModel and dti4Preferences are ready
        // for onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_connected_product_card_dti4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mode is copied from the arguments only on first creation, leaving restored view model
        // state alone.
        if (savedInstanceState == null) {
            arguments?.getSerializable(ARG_MODE)
                ?.let { it as? ConnectedProductCardsMode }
                ?.let { viewModel.connectedProductCardsMode.setFieldValue(it) }
        }

        viewModel.addToDisposeBag(disposeBag)

        // These subscriptions are made in onCreate, before onViewCreated can call onShowLoading,
        // so even the first verify result is observed.
        viewModel.verifyDti4Command.results
            .subscribe {
                // Each verify result is passed unchanged as input to the added-check command.
                viewModel.checkIfDeviceIsAddedCommand.execute(it)
            }
            .addToDisposeBag(disposeBag)

        viewModel.checkIfDeviceIsAddedCommand.results
            .subscribe { isAdded ->
                if (isAdded) {
                    navigator.showAbout()
                } else {
                    // The preference is set active before navigating, so the verify screen finds
                    // the flag already set.
                    dti4Preferences.setActive(true)

                    navigator.navigateToVerify()
                }
            }
            .addToDisposeBag(disposeBag)

        // A failed added-check shows a connection alert and does not navigate.
        viewModel.checkIfDeviceIsAddedCommand.errors
            .subscribe {
                navigator.showConnectionAlert()
            }
            .addToDisposeBag(disposeBag)

        // A failed verification opens the product card rather than an alert.
        viewModel.verifyDti4Command.errors
            .subscribe {
                navigator.openProductCard()
            }
            .addToDisposeBag(disposeBag)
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

        // On every view creation, including after restoration, a NewEntry card restarts the flow.
        arguments?.getSerializable(ARG_MODE)
            ?.let { it as? ConnectedProductCardsMode }
            ?.takeIf { it == ConnectedProductCardsMode.NewEntry }
            ?.let { onShowLoading() }
    }

    /**
     * After permission is granted, the product card opens only if location services are on.
     * Otherwise the permission dialog is shown again.
     */
    override fun onLocationPermissionGranted() {
        if (isLocationEnabled()) {
            navigator.openProductCard()
        } else {
            showPermissionDialog()
        }
    }

    companion object {
        const val ARG_MODE = "mode"
        /**
         * This call id is matched in onInfoDismissed to move on to setup.
         */
        const val SHOW_IPHONE_HINT = 17L
    }
}
