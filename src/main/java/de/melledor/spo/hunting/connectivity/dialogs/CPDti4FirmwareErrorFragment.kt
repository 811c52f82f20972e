/*
 * Shows a firmware error dialog from its layout. Its only behaviour is that the button dismisses
 * it, and it has no view model.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsDti4FirmwareErrorBinding

class CPDti4FirmwareErrorFragment : BaseDialogFragment<FragmentConnectedProductsDti4FirmwareErrorBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_connected_products_dti4_firmware_error

    override fun initViews(savedInstanceState: Bundle?) {
        binding.button.setOnClickListener { dismiss() }
    }

    /**
     * Left empty because this dialog has no state to bind or dispose.
     */
    override fun initViewModel() {}

    companion object {}
}
