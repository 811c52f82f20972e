/*
 * Lets the user type a Wi-Fi SSID or password by hand and then hands the resulting connection
 * model to the connecting dialog. newInstance stores the incoming model as JSON in the arguments.
 * initData parses it back into the view model, and initViews picks SSID or password texts
 * depending on whether that model has an SSID. On connect, the typed value becomes the SSID of a
 * new model or is encrypted as the password for the known SSID. The navigator then opens the
 * connecting dialog and dismisses this one.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import androidx.annotation.LayoutRes
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPConnManualSentosa
import de.melledor.spo.hunting.connectivity.models.singapur.domain.SentosaWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPSentosaManualConnectDialogNavigator
import de.melledor.spo.hunting.connectivity.viewHandlers.dialogs.CPManualConnSentosaHandler
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPSentosaManualConnectDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.databinding.DialogConnManualSentosaBinding
import de.melledor.spo.hunting.shared.exceptions.UnauthorizedException
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class CPSentosaManualConnectDialogFragment : BaseDialogFragment<DialogConnManualSentosaBinding>(), CPManualConnSentosaHandler {

    companion object {

        private const val ARG_CONNECTION_MODEL = ".data"

        fun newInstance(connectionModel: SentosaWifiConnectionModel?): CPSentosaManualConnectDialogFragment {
            val fragment = CPSentosaManualConnectDialogFragment()
            // A newly created fragment has no arguments, so a new Bundle is normally used here.
            val arguments: Bundle = fragment.arguments ?: Bundle()
            // Gson writes a null model as the text null, which initData reads back as null, so the
            // dialog then asks for an SSID.
            val json = GsonFactory.gson.toJson(connectionModel, SentosaWifiConnectionModel::class.java)
            arguments.putString(ARG_CONNECTION_MODEL, json)
            fragment.arguments = arguments
            return fragment
        }

    }

    @Inject lateinit var viewModel: CPSentosaManualConnectDialogViewModel
    @Inject lateinit var navigator: ICPSentosaManualConnectDialogNavigator

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.dialog_conn_manual_sentosa

    override fun onConnectClicked() {
        // A field with no value becomes an empty string rather than null.
        val password = viewModel.password.getFieldValue().orEmpty()
        // Without a known SSID the input is the SSID; otherwise it is the password for that SSID.
        val connectionModel = if (viewModel.connectionModel?.ssid == null) {
            // The typed text is used as the SSID, with no password attached.
            SentosaWifiConnectionModel(password, null)
        } else {
            try {
                // If encryption throws UnauthorizedException, the model becomes null, and the
                // connecting dialog is still shown with that null.
                val encrypted = viewModel.encryptionHelper.encrypt(password)
                SentosaWifiConnectionModel(viewModel.connectionModel?.ssid ?: "", encrypted)
            } catch (e: UnauthorizedException) {
                null
            }
        }
        // The connecting dialog is requested before this one is dismissed through the same
        // navigator.
        navigator.showConnectingDialog(connectionModel)
        navigator.dismiss()
    }

    override fun onCancel() {
        navigator.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both injected fields exist before initViews and
        // initData touch them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.handler = this
        val ssidPresent = viewModel.connectionModel?.ssid != null
        updateHintTexts(if (ssidPresent) CPConnManualSentosa.Password else CPConnManualSentosa.Ssid)
        binding.inputField.requestFocus()
    }

    override fun initData() {
        viewModel.connectionModel = arguments?.getString(ARG_CONNECTION_MODEL)?.let { json ->
            try {
                GsonFactory.gson.fromJson(json, SentosaWifiConnectionModel::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Each CPConnManualSentosa entry supplies string resource ids for the title, the message and
     * the input hint.
     */
    private fun updateHintTexts(value: CPConnManualSentosa) {
        binding.titleView.text = getString(value.title)
        binding.messageView.text = getString(value.message)
        binding.inputField.hint = getString(value.hint)
    }

}
