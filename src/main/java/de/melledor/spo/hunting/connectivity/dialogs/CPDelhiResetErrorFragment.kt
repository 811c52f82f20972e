/*
 * Shows an error dialog whose action button is wired to a `DialogActionClickListener` created with
 * 10 and this dialog. It keeps no state, and `initData` is left empty because there is nothing to
 * load.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDelhiErrorBinding
import ui.DialogActionClickListener

class CPDelhiResetErrorFragment: BaseDialogFragment<FragmentConnectedProductsDelhiErrorBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_delhi_error

    override fun initViews(savedInstanceState: Bundle?) {
        binding.actionButton.setOnClickListener(DialogActionClickListener(10, this))
    }

    override fun initData() {

    }
}
