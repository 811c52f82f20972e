/*
 * Dialog for a manual connection: initData parses the ".data" argument as JSON into a
 * CPWifiConnectionModel for the injected view model bound to the layout. The confirm and cancel
 * buttons each get a ManualConnectClickListener holding this fragment and an index. Injection runs
 * in onCreate, before super.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ConnectivityManualDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogConnManualBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory

class CPManualConnectDialogFragment : BaseDialogFragment<DialogConnManualBinding>() {

    @Inject
    lateinit var viewModel: ConnectivityManualDialogViewModel

    override fun getLayoutId() = R.layout.dialog_conn_manual

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // The confirm button's listener gets index 0 and the cancel button's gets index 1.
        binding.confirmButton.setOnClickListener(ManualConnectClickListener(this, 0))
        binding.cancelButton.setOnClickListener(ManualConnectClickListener(this, 1))
    }

    override fun initData() {
        var result: CPWifiConnectionModel? = null

        try {
            // A missing argument makes Gson return null; malformed JSON throws and is swallowed.
            // Both cases leave wifiConnection null.
            result = GsonFactory.gson.fromJson(arguments?.getString(".data"), CPWifiConnectionModel::class.java)
        } catch (e: Exception) {
        }

        viewModel.wifiConnection = result
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means viewModel is set before initViews and initData
        // run.
        AndroidSupportInjection.inject(this)

        super.onCreate(savedInstanceState)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
