/*
 * Shows manual Wi-Fi connection instructions for a CPWifiConnectionModel passed in as JSON.
 * newInstance serializes the model into the arguments, and initData parses it back into the view
 * model. initViews then picks the SSID or password instructions from that model and wires both
 * buttons to TokioManualConnectClickListener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPTokioConnManual
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPTokioManualConnectDialogNavigator
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ConnectivityManualDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogConnManualBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class CPTokioManualConnectDialogFragment : BaseDialogFragment<DialogConnManualBinding>() {

    @Inject
    internal lateinit var viewModel: ConnectivityManualDialogViewModel

    @Inject
    internal lateinit var navigator: ICPTokioManualConnectDialogNavigator

    override fun getLayoutId() = R.layout.dialog_conn_manual

    override fun onCreate(savedInstanceState: Bundle?) {
        // Here injection happens in onCreate, before super.onCreate, so both fields are set before
        // the view callbacks run.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        binding.confirmButton.setOnClickListener(TokioManualConnectClickListener(this, 0))
        binding.cancelButton.setOnClickListener(TokioManualConnectClickListener(this, 1))

        // The SSID check reads viewModel.wifiConnection, which initData fills from the arguments,
        // so that field must already be set for the check to reflect the passed model.
        showManualInstructions(if (viewModel.isSsidMissing()) CPTokioConnManual.Ssid else CPTokioConnManual.Password)
    }

    fun showManualInstructions(manual: CPTokioConnManual) {
        binding.titleView.text = getString(manual.title)
        // The instruction text is a format string, and getSsidOrEmpty() supplies its only
        // argument.
        binding.messageView.text = String.format(getString(manual.message), viewModel.getSsidOrEmpty())
        binding.inputField.hint = getString(manual.hint)
    }

    override fun initData() {
        // Any exception while parsing leaves wifiConnection null instead of failing the dialog. A
        // model serialized as null also parses back to null.
        viewModel.wifiConnection = try { GsonFactory.gson.fromJson(arguments?.getString(".data"), CPWifiConnectionModel::class.java) } catch (e: Exception) { null }
    }

    companion object  {

        fun  newInstance(model: CPWifiConnectionModel?): CPTokioManualConnectDialogFragment {
            return CPTokioManualConnectDialogFragment().apply {
                // A freshly constructed fragment has no arguments, so a new Bundle is normally
                // created here before the fragment is attached.
                val bundle = arguments ?: Bundle()
                val json = GsonFactory.gson.toJson(model, CPWifiConnectionModel::class.java)
                // The key ".data" must match the one read in initData.
                bundle.putString(".data", json)
                arguments = bundle
            }
        }

    }
}
