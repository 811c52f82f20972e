/*
 * Firmware success dialog with one confirm button. The button passes the fixed code 17 and this
 * dialog to DialogActionClickListener, which handles the click, and initData does nothing.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiFirmwareSuccessBinding
import ui.DialogActionClickListener

class CPShanghaiFirmwareSuccessFragment : BaseDialogFragment<FragmentConnectedProductsShanghaiFirmwareSuccessBinding>() {

    override fun getLayoutId() = R.layout.fragment_connected_products_shanghai_firmware_success
    override fun initViews(savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener(DialogActionClickListener(17, this))
    }

    override fun initData() {
        //no-op
    }

    companion object
}
