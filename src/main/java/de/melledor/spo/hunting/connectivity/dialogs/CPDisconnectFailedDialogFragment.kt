/*
 * Shown when disconnecting a device failed: it retries the disconnect right away in onCreate and
 * again on each tap of the positive button, and closes itself once the view model's retryVisible
 * becomes true. Device serial and type come from the arguments written by newInstance, and the
 * type also picks the message text. Closing is checked in two places because a true value that
 * arrives after the state is saved cannot close the dialog then, so onResume closes it on return.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDisconnectFailedDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.FragmentConnectivityDisconnectFailedDialogBinding
import de.melledor.spo.hunting.shared.extensions.observeValue
import javax.inject.Inject

class CPDisconnectFailedDialogFragment : BaseDialogFragment<FragmentConnectivityDisconnectFailedDialogBinding>() {

    @Inject
    lateinit var viewModel: CPDisconnectFailedDialogViewModel

    override fun getLayoutId() = R.layout.fragment_connectivity_disconnect_failed_dialog

    /**
     * A missing serial number falls back to an empty string.
     */
    private val serialNumber: String by lazy { requireArguments().getString("DEVICE_SERIAL_NUMBER") ?: "" }

    /**
     * Unlike the serial, the type has no fallback: the cast throws if DEVICE_TYPE is absent.
     */
    private val type: DisconnectingDevice.Type by lazy { requireArguments().getSerializable("DEVICE_TYPE") as DisconnectingDevice.Type }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.retryVisible observeValue { isDisconnected ->
            Log.d("ProductInfoLog", "isDisconnected$isDisconnected,$isStateSaved")
            // dismiss commits a fragment transaction, which throws once state is saved, so in that
            // case the close waits for onResume.
            if (isDisconnected == true && !isStateSaved) {
                dismiss()
            }
        }
        viewDisposables.add(viewModel)
        viewModel.disconnectCommand.execute(DisconnectingDevice(type, serialNumber))
    }

    override fun onResume() {
        super.onResume()
        Log.d("ProductInfoLog", "isDisconnectedResume${viewModel.retryVisible.getFieldValue()}")
        if (viewModel.retryVisible.getFieldValue() == true) {
            Log.d("ProductInfoLog", "isDisconnectedResume")
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enum constant supplies the message string resource for each device kind.
        binding.messageResId = type.descriptionResId
        binding.positiveButton.setOnClickListener {
            // Retries with the same device built from the arguments.
            viewModel.disconnectCommand.execute(DisconnectingDevice(type, serialNumber))
        }
        binding.negativeButton.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initViews(savedInstanceState: Bundle?) = Unit

    override fun initData() = Unit

    companion object {
        fun newInstance(serialNumber: String, type: DisconnectingDevice.Type, returnCallback: Boolean): CPDisconnectFailedDialogFragment =
            CPDisconnectFailedDialogFragment().apply {
                arguments =
                    (arguments ?: Bundle()).apply {
                        putString("DEVICE_SERIAL_NUMBER", serialNumber)
                        putSerializable("DEVICE_TYPE", type)
                        putBoolean("RETURN_CALLBACK", returnCallback)
                    }
            }
    }
    data class DisconnectingDevice(
        val type: Type,
        val serialNumber: String
    ) {
        /**
         * Each device kind carries its own description string resource; Singapur uses the
         * delete-disconnect text, the others their connect texts.
         */
        enum class Type(@StringRes val descriptionResId: Int) {
            Singapur(R.string.hunting_app_delete_disconnect_text),
            Delhi(R.string.hunting_app_connect_delhi_text),
            Sentosa(R.string.hunting_app_connect_sentosa_text),
            Dti4(R.string.hunting_app_connect_dti4_text),
            Tokio(R.string.hunting_app_connect_donja_text)
        }
    }
}
