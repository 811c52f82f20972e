/*
 * Shows a success dialog whose confirm button is wired to a `DialogActionClickListener` created
 * with 11 and this dialog. It loads nothing and keeps no state, so `initData` stays empty.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiResetSuccessBinding
import ui.DialogActionClickListener

class CPDelhiResetSuccessFragment: BaseDialogFragment<FragmentConnectedProductsDelhiResetSuccessBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_delhi_reset_success

    override fun initViews(savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener(DialogActionClickListener(11, this))
    }

    override fun initData() {

    }
}
