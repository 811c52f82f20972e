/*
 * Dialog asking the user to type a missing Wi-Fi SSID or password. newInstance stores the
 * connection model as JSON in the fragment arguments, and initData parses it back onto the view
 * model. initViews binds the view model and hooks the confirm and cancel buttons to one shared
 * click listener class, told apart by index. It also picks which instruction texts to show from
 * whether the SSID is missing. updateInstructions can be called again to swap the texts.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle

import dagger.android.support.AndroidSupportInjection

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPConnManual
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPDti4ManualConnectDialogNavigator
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ConnectivityManualDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogConnManualBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory

import javax.inject.Inject

class CPDti4ManualConnectDialogFragment : BaseDialogFragment<DialogConnManualBinding>() {

    @Inject
    lateinit var viewModel: ConnectivityManualDialogViewModel

    @Inject
    lateinit var navigator: ICPDti4ManualConnectDialogNavigator

    override fun getLayoutId(): Int = R.layout.dialog_conn_manual

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens here in onCreate, so viewModel and navigator stay uninitialized before
        // this line, and reading a lateinit field earlier throws.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel

        // The confirm button passes index 0 and the cancel button passes 1 to the same listener
        // class.
        binding.confirmButton.setOnClickListener(
            Dti4ManualConnectClickListener(this, 0)
        )
        binding.cancelButton.setOnClickListener(
            Dti4ManualConnectClickListener(this, 1)
        )

        // For example, if isSsidMissing returns true, the Ssid title, message and hint are shown;
        // otherwise the Password ones are.
        updateInstructions(
            if (viewModel.isSsidMissing()) CPConnManual.Ssid else CPConnManual.Password
        )
    }

    override fun initData() {
        val data = arguments?.getString(EXTRA_DATA)
        // Unreadable arguments leave the connection empty.
        viewModel.wifiConnection = try {
            // Gson returns null for a null string, so absent arguments also give a null connection
            // without reaching the catch.
            GsonFactory.gson.fromJson(data, CPWifiConnectionModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Shows right instructions.
     */
    fun updateInstructions(manualType: CPConnManual) {
        binding.titleView.text = getString(manualType.title)
        // The message resource is a format pattern, and the SSID fills its placeholder, so a %s in
        // the message shows the network name.
        binding.messageView.text = String.format(getString(manualType.message), viewModel.getSsidOrEmpty())
        binding.inputField.hint = getString(manualType.hint)
    }

    companion object {

        private const val EXTRA_DATA = ".data"

        /**
         * Creates fragment instance.
         */
        fun newInstance(wifiConnection: CPWifiConnectionModel?): CPDti4ManualConnectDialogFragment =
            CPDti4ManualConnectDialogFragment().apply {
                // Existing arguments are kept and extended rather than replaced.
                arguments = (arguments ?: Bundle()).apply {
                    // A null model is written as the JSON literal null, which initData reads back
                    // as a null connection.
                    putString(EXTRA_DATA, GsonFactory.gson.toJson(wifiConnection, CPWifiConnectionModel::class.java))
                }
            }
    }
}
