/*
 * Shows a firmware error dialog whose retry button cancels it; the dialog loads no data.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsSingapurFirmwareErrorBinding

class CPSingapurFirmwareErrorFragment : BaseDialogFragment<FragmentConnectedProductsSingapurFirmwareErrorBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_singapur_firmware_error

    override fun initData() { }

    override fun initViews(savedInstanceState: Bundle?) {
        // Uses cancel() rather than dismiss(), so any cancel listener on the dialog fires before
        // it closes; if the dialog is null, nothing happens.
        binding.retryButton.setOnClickListener { dialog?.cancel() }
    }

    companion object
}
