/*
 * Shows a disconnect notice: newInstance puts the message and a return-callback flag into the
 * arguments, onViewCreated binds the message and the view model's dontAskAgain state to the
 * layout, and the confirm button only dismisses. Injection in onAttach must precede super.onAttach
 * so viewModel is set before onViewCreated reads it.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPDisconnectDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectivityDisconnectDialogBinding
import javax.inject.Inject

class CPDisconnectDialogFragment : BaseDialogFragment<FragmentConnectivityDisconnectDialogBinding>() {

    @Inject
    lateinit var viewModel: CPDisconnectDialogViewModel

    override fun getLayoutId() = R.layout.fragment_connectivity_disconnect_dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null message passed to newInstance, or missing arguments, leaves the bound message
        // null.
        binding.message = arguments?.getString("huntingapp:disconnect_dialog")
        binding.checkedState = viewModel.dontAskAgain
        binding.confirmButton.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(message: String?, returnCallback: Boolean): CPDisconnectDialogFragment =
            CPDisconnectDialogFragment().apply {
                // Any existing Bundle is reused; the message key must match the one read in
                // onViewCreated.
                arguments =
                    (arguments ?: Bundle()).apply {
                        putString("huntingapp:disconnect_dialog", message)
                        putBoolean("huntingapp:disconnect_dialog_return_callback", returnCallback)
                    }
            }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }
}
