/*
 * Dialog that asks for the Wi-Fi detail a connection lacks, showing either SSID or password
 * instructions. newInstance stores the connection model as JSON in the arguments. initData parses
 * it back and hands it to the Dagger-injected view model. initViews binds that view model, wires
 * confirm and cancel to SingapurManualConnectClickListener, and fills in the title, message and
 * input hint.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.models.enums.CPConnManual
import de.melledor.spo.hunting.connectivity.models.shared.domain.CPWifiConnectionModel
import de.melledor.spo.hunting.connectivity.navigators.dialogs.ICPSingapurManualConnectDialogNavigator
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.ConnectivityManualDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogConnManualBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import javax.inject.Inject

class CPSingapurManualConnectDialogFragment : BaseDialogFragment<DialogConnManualBinding>() {

    @Inject
    lateinit var viewModel: ConnectivityManualDialogViewModel

    @Inject
    @JvmField
    internal var navigator: ICPSingapurManualConnectDialogNavigator? = null

    override fun getLayoutId(): Int = R.layout.dialog_conn_manual

    override fun initViews(savedInstanceState: Bundle?) {
        binding.setViewModel(viewModel)
        binding.confirmButton.setOnClickListener(SingapurManualConnectClickListener(this, 0))
        binding.cancelButton.setOnClickListener(SingapurManualConnectClickListener(this, 1))

        val model = viewModel
        // When the view model reports a missing SSID the SSID texts are shown; in every other case
        // the password texts are shown.
        showManualInstructions(if (model.isSsidMissing()) CPConnManual.Ssid else CPConnManual.Password)
    }

    override fun initData() {
        val model = viewModel
        val jsonData = arguments?.getString(KEY_JSON_DATA)
        var wifiConn: CPWifiConnectionModel? = null

        try {
            // A null string makes Gson return null, and malformed JSON throws, which is swallowed,
            // so in both cases the view model receives null.
            wifiConn = GsonFactory.gson.fromJson(jsonData, CPWifiConnectionModel::class.java)
        } catch (ignored: Exception) {
        }

        model.wifiConnection = wifiConn
    }

    fun showManualInstructions(conn: CPConnManual) {
        binding.titleView.text = getString(conn.title)
        // The SSID, or an empty string, fills the placeholder in the message resource.
        binding.messageView.text = String.format(getString(conn.message), viewModel.getSsidOrEmpty())
        binding.inputField.hint = getString(conn.hint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object {
        private const val KEY_JSON_DATA = ".data"

        fun newInstance(wifiConn: CPWifiConnectionModel?): CPSingapurManualConnectDialogFragment {
            val instance = CPSingapurManualConnectDialogFragment()
            val arguments = if (instance.arguments == null) Bundle() else instance.arguments
            // A null wifiConn is written as the JSON text null, which fromJson in initData turns
            // back into null.
            arguments!!.putString(KEY_JSON_DATA, GsonFactory.gson.toJson(wifiConn, CPWifiConnectionModel::class.java))
            instance.arguments = arguments
            return instance
        }
    }

}
