/*
 * Shows a success dialog whose action button is wired to a `DialogActionClickListener` created
 * with 8 and this dialog. It holds no data and no state, and `initData` is intentionally a no-op.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiFormatSuccessBinding
import ui.DialogActionClickListener

class CPDelhiFormatSuccessFragment: BaseDialogFragment<FragmentConnectedProductsDelhiFormatSuccessBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_delhi_format_success

    override fun initViews(savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(DialogActionClickListener(8, this))
    }

    override fun initData() {

    }
}
