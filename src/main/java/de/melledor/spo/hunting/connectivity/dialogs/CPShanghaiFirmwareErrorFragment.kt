/*
 * Firmware error dialog with a single button. The button passes the fixed code 16 and this dialog
 * to DialogActionClickListener, which handles the click, and initData does nothing.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiFirmwareErrorBinding
import ui.DialogActionClickListener

class CPShanghaiFirmwareErrorFragment : BaseDialogFragment<FragmentConnectedProductsShanghaiFirmwareErrorBinding>() {

    override fun getLayoutId() = R.layout.fragment_connected_products_shanghai_firmware_error

    override fun initViews(savedInstanceState: Bundle?) {
        binding.button.setOnClickListener(DialogActionClickListener(16, this))
    }

    override fun initData() {
        //no-op
    }

    companion object
}
