/*
 * Connection timeout dialog whose header text comes from a Type read out of the arguments, with a
 * single button handed to DialogActionClickListener.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import androidx.annotation.StringRes
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogConnConnectionTimeoutBinding
import ui.DialogActionClickListener

class CPTimeoutDialogFragment : BaseDialogFragment<DialogConnConnectionTimeoutBinding>() {

    /**
     * Each constant carries a string resource, and the binding receives the chosen constant
     * through setType.
     */
    enum class Type(@StringRes val stringId: Int) {
        Singapur(R.string.connectivity_troubleshooting_singapur_header),
        Dti4(R.string.connectivity_troubleshooting_sleeping_header),
        VictoryRF(R.string.connectivity_troubleshooting_general_header);

    }

    override fun getLayoutId() = R.layout.dialog_conn_connection_timeout

    override fun initViews(savedInstanceState: Bundle?) {
        val typeArg = arguments?.get(KEY_TYPE)

        // A missing argument, or a value of another type, falls back to VictoryRF.
        binding.setType((typeArg as? Type) ?: Type.VictoryRF)
        binding.button.setOnClickListener(DialogActionClickListener(22, this))
    }

    override fun initData() {
    }

    companion object {
        private const val KEY_TYPE = "ConnectionTimeoutDialogFragment.Type"
    }

}
