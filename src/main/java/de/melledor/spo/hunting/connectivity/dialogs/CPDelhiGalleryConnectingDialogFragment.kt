/*
 * Shows a non-cancelable dialog that drives a Delhi gallery connection through a chain of view
 * model commands: Bluetooth connect, Wi-Fi credential fetch, WLAN connect, then network
 * verification. Each command's result starts the next command, and each error dismisses the dialog
 * and hands a connection type to the navigator. The step config in the arguments chooses where the
 * chain starts, and the binding's stepConfig selects the icon shown. Subscriptions live in
 * activeStateDisposeBag, while onViewCreated executes the first command.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDelhiGalleryConnectingNavigator
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiConnectingViewModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.DisconnectionCause
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingDelhiGalleryBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.shared.extensions.execute
import kotlinx.parcelize.Parcelize
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class CPDelhiGalleryConnectingDialogFragment :
    BaseDialogFragment<FragmentConnectedProductsConnectingDelhiGalleryBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_connecting_delhi_gallery

    @Inject
    lateinit var navigator: ICPDelhiGalleryConnectingNavigator

    @Inject
    lateinit var viewModel: CPDelhiConnectingViewModel

    private val configLazy = lazy {
        // A missing or null config falls back to a Bluetooth step with its default tick icon, so
        // the chain starts from the beginning.
        requireArguments().getParcelable<GalleryConnectionStepConfig>(ARG_DELHI_CONNECTION_STEP_CONFIG) ?: GalleryConnectionStepConfig.Bluetooth()
    }

    private val serialNumberLazy = lazy {
        // May be null when the argument is absent; it is only read when the chain starts at
        // Bluetooth.
        requireArguments().getString(ARG_SERIAL_NUMBER)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.stepConfig = configLazy.value
    }

    override fun initViewModel() {
        // A Bluetooth success ignores its emitted value and moves straight on to fetching Wi-Fi
        // credentials.
        viewModel.connectBluetoothCommand.results
            .subscribe { viewModel.fetchWifiCredentialsCommand.execute() }.addToDisposeBag(activeStateDisposeBag)

        viewModel.connectBluetoothCommand.errors
            .subscribe {
                dismiss()
                viewModel.disconnectCommand.execute(DisconnectionCause.CONNECTION_PROBLEM)
                navigator.connect(DelhiConnectionType.Bluetooth)
            }
            .addToDisposeBag(activeStateDisposeBag)

        // Credentials switch the displayed step to Wifi, assigning only when it differs, then feed
        // connectWlanCommand.
        viewModel.fetchWifiCredentialsCommand.results
            .subscribe { credentials ->
                if (binding.stepConfig != GalleryConnectionStepConfig.Wifi) binding.stepConfig = GalleryConnectionStepConfig.Wifi
                viewModel.connectWlanCommand.execute(credentials)
            }
            .addToDisposeBag(activeStateDisposeBag)

        viewModel.fetchWifiCredentialsCommand.errors
            .subscribe {
                dismiss()
                viewModel.disconnectCommand.execute(DisconnectionCause.CONNECTION_PROBLEM)
                navigator.connect(DelhiConnectionType.Bluetooth)
            }
            .addToDisposeBag(activeStateDisposeBag)

        viewModel.connectWlanCommand.results
            .subscribe { sn -> viewModel.verifyNetworkCommand.execute(sn) }
            .addToDisposeBag(activeStateDisposeBag)

        // WLAN errors skip disconnectCommand. A TimeoutException maps to Wifi.Timeout and any
        // other error maps to Wifi.General.
        viewModel.connectWlanCommand.errors
            .subscribe {
                dismiss()
                navigator.connect(if (it is TimeoutException) DelhiConnectionType.Wifi.Timeout else DelhiConnectionType.Wifi.General)
            }
            .addToDisposeBag(activeStateDisposeBag)

        // A successful verification ends the chain by dismissing the dialog.
        viewModel.verifyNetworkCommand.results
            .subscribe { dismiss() }
            .addToDisposeBag(activeStateDisposeBag)

        viewModel.verifyNetworkCommand.errors
            .subscribe {
                dismiss()
                navigator.connect(if (it is TimeoutException) DelhiConnectionType.Wifi.Timeout else DelhiConnectionType.Wifi.General)
            }
            .addToDisposeBag(activeStateDisposeBag)

        // Adding the view model to the same bag ties its disposal to the subscriptions' lifecycle.
        viewModel.addToDisposeBag(activeStateDisposeBag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { dismiss() }

        // Bluetooth passes the serial from the arguments, and Wifi jumps to the credential fetch.
        // WifiVerification uses the serial carried inside the config instead of the argument.
        when (val config = configLazy.value) {
            is GalleryConnectionStepConfig.Bluetooth -> viewModel.connectBluetoothCommand.execute(serialNumberLazy.value)
            is GalleryConnectionStepConfig.Wifi -> viewModel.fetchWifiCredentialsCommand.execute()
            is GalleryConnectionStepConfig.WifiVerification -> viewModel.verifyNetworkCommand.execute(config.serialNumber)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so navigator and viewModel are set before the rest
        // of the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back presses and outside touches cannot close the dialog; only actionButton or the
        // command handlers dismiss it.
        isCancelable = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Parcelize
    sealed class GalleryConnectionStepConfig(val iconResId: Int) : Parcelable {
        @Parcelize
        data class Bluetooth(@DrawableRes val connectedIconResId: Int = R.drawable.ic_single_tick) : GalleryConnectionStepConfig(R.drawable.ic_delhi_bluetooth_connecting_dialog)

        @Parcelize
        object Wifi : GalleryConnectionStepConfig(R.drawable.ic_wifi_configuration)

        @Parcelize
        data class WifiVerification(val serialNumber: String) : GalleryConnectionStepConfig(R.drawable.ic_wifi_configuration)
    }

    companion object {
        /**
         * These are the argument keys read by configLazy and serialNumberLazy.
         */
        private const val ARG_DELHI_CONNECTION_STEP_CONFIG = "DelhiConnectionStepConfig"

        private const val ARG_SERIAL_NUMBER = "DelhiSerialNumber"
    }
}
