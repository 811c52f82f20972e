/*
 * Shows an error dialog whose action button is wired to a `DialogActionClickListener` created with
 * 7 and this dialog. It has no data to load, which is why `initData` does nothing.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiFormatErrorBinding
import ui.DialogActionClickListener

class CPDelhiFormatErrorFragment: BaseDialogFragment<FragmentConnectedProductsDelhiFormatErrorBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_delhi_format_error

    override fun initViews(savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(DialogActionClickListener(7, this))
    }

    override fun initData() {

    }
}
