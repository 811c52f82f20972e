/*
 * Shows a small loading dialog while a device link is set up over Bluetooth, by joining a Wi-Fi
 * network with credentials, or by checking a known network. The step config argument decides which
 * view-model command onViewCreated starts. The subscriptions made in initViewModel turn each
 * command's results and errors into navigation or listener callbacks. A Wi-Fi join that succeeds
 * is passed on to network verification, so its outcome comes only from the verify subscriptions.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.interfaces.ICPConnectingResultListener
import de.melledor.spo.hunting.connectivity.interfaces.WifiConnectionResult
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionStepConfig
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiConnectionType
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDelhiConnectingNavigator
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDelhiConnectingViewModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.DisconnectionCause
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsConnectingDelhiBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class CPDelhiConnectingDialogFragment :
    BaseDialogFragment<FragmentConnectedProductsConnectingDelhiBinding>() {

    companion object {
        private const val DELHI_CONNECTION_CONFIG_ARG = "DelhiConnectionStepConfig"
        private const val DELHI_SERIAL_NUMBER_ARG = "DelhiSerialNumber"

        /**
         * Stores the config as a Parcelable and the serial number, which may be null, in the
         * arguments; a fresh instance has no arguments, so a new Bundle is created.
         */
        fun newInstance(
            connectionStepConfig: DelhiConnectionStepConfig,
            serialNumber: String?
        ): CPDelhiConnectingDialogFragment {
            return CPDelhiConnectingDialogFragment().apply {
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable(DELHI_CONNECTION_CONFIG_ARG, connectionStepConfig)
                    putString(DELHI_SERIAL_NUMBER_ARG, serialNumber)
                }
            }
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.fragment_connected_products_connecting_delhi

    @Inject
    internal lateinit var navigator: ICPDelhiConnectingNavigator

    @Inject
    internal lateinit var viewModel: CPDelhiConnectingViewModel

    /**
     * Resolved lazily on first use; if the argument is missing it falls back to Bluetooth, so an
     * instance built without newInstance still takes the Bluetooth path.
     */
    private val connectionStepConfig: DelhiConnectionStepConfig by lazy {
        requireArguments().getParcelable<DelhiConnectionStepConfig>(DELHI_CONNECTION_CONFIG_ARG)
            ?: DelhiConnectionStepConfig.Bluetooth
    }

    /**
     * Null when no serial number was given; it is passed unchanged to connectBluetoothCommand.
     */
    private val serialNumber: String? by lazy {
        requireArguments().getString(DELHI_SERIAL_NUMBER_ARG)
    }

    override fun initViewModel() {
        // On success the dialog is closed through the navigator before the result is reported; if
        // neither a parent fragment, the activity nor the application implements the listener, the
        // result is dropped.
        viewModel.connectBluetoothCommand.results.subscribe {
            navigator.dismiss()
            // Nearest parent fragment, then the activity, then the application implementing the listener
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is ICPConnectingResultListener) {
                parent = parent.parentFragment
            }
            val listener = parent as? ICPConnectingResultListener
                ?: activity as? ICPConnectingResultListener
                ?: activity?.application as? ICPConnectingResultListener
            listener?.onConnectionResult(it)
        }.addToDisposeBag(disposeBag)
        // A Bluetooth failure first disconnects with CONNECTION_PROBLEM and then opens the
        // Bluetooth connect screen; this handler does not dismiss, so closing happens when
        // disconnectCommand emits a result.
        viewModel.connectBluetoothCommand.errors.subscribe {
            viewModel.disconnectCommand(DisconnectionCause.CONNECTION_PROBLEM)
            navigator.connect(
                DelhiConnectionType.Bluetooth
            )
        }.addToDisposeBag(disposeBag)

        // A successful join does not close the dialog; its result feeds verifyNetworkCommand,
        // whose results and errors do.
        viewModel.connectWlanCommand.results.subscribe {
            viewModel.verifyNetworkCommand(it)
        }.addToDisposeBag(disposeBag)

        // A TimeoutException maps to Wifi.Timeout and any other error to Wifi.General; verify
        // errors use the same mapping.
        viewModel.connectWlanCommand.errors.subscribe {
            dismiss()
            navigator.connect(
                if (it is TimeoutException) DelhiConnectionType.Wifi.Timeout else DelhiConnectionType.Wifi.General
            )
        }.addToDisposeBag(disposeBag)

        // Unlike the Bluetooth path this calls the fragment's own dismiss(), and the listener gets
        // onConnectionChanged with no payload.
        viewModel.verifyNetworkCommand.results.subscribe {
            dismiss()
            // Nearest parent fragment, then the activity, then the application implementing the listener
            var parent: Fragment? = parentFragment
            while (parent != null && parent !is WifiConnectionResult) {
                parent = parent.parentFragment
            }
            val result = parent as? WifiConnectionResult
                ?: activity as? WifiConnectionResult
                ?: activity?.application as? WifiConnectionResult
            result?.onConnectionChanged()
        }.addToDisposeBag(disposeBag)

        viewModel.verifyNetworkCommand.errors.subscribe {
            dismiss()
            navigator.connect(
                if (it is TimeoutException) DelhiConnectionType.Wifi.Timeout else DelhiConnectionType.Wifi.General
            )
        }.addToDisposeBag(disposeBag)

        viewModel.disconnectCommand.results.subscribe {
            navigator.dismiss()
        }.addToDisposeBag(disposeBag)

        // The view model goes into the same dispose bag, so it is released together with these
        // subscriptions.
        viewModel.addToDisposeBag(disposeBag)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The animated loader is bound to the activity, not to this dialog.
        Glide.with(requireActivity()).load(R.drawable.ic_loading).into(binding.badgeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each config supplies its own progress icon.
        binding.iconView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                connectionStepConfig.progressIconResId
            )
        )
        binding.actionButton.setOnClickListener { navigator.dismiss() }

        // The casts are needed because a lazy-delegated property cannot be smart-cast; for
        // KnownWifi, verification uses the config's own serialNumber, not the serialNumber
        // argument.
        when (connectionStepConfig) {
            DelhiConnectionStepConfig.Bluetooth -> {
                viewModel.connectBluetoothCommand(serialNumber)
            }
            is DelhiConnectionStepConfig.WifiInitial -> {
                viewModel.connectWlanCommand((connectionStepConfig as DelhiConnectionStepConfig.WifiInitial).credentials)
            }
            is DelhiConnectionStepConfig.KnownWifi -> {
                viewModel.verifyNetworkCommand((connectionStepConfig as DelhiConnectionStepConfig.KnownWifi).serialNumber)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that navigator and viewModel are set before any
        // base-class lifecycle code can touch them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Sizes the window to its content; if the dialog or its window is still null here, the
        // safe calls make this a no-op.
        setFullScreen(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /** Sizes the dialog window to the screen, or to its content. */
    private fun setFullScreen(fullScreen: Boolean) {
        // For example, false gives WRAP_CONTENT for both width and height.
        val size = if (fullScreen) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(size, size)
    }
}
