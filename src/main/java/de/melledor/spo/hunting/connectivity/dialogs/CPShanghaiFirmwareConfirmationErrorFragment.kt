/*
 * Firmware confirmation error dialog with two buttons. The first asks each fragment in the same
 * fragment manager that implements FirmwareUpdateDialogCallback to retry, then dismisses. The
 * second only dismisses.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBinding

class CPShanghaiFirmwareConfirmationErrorFragment : BaseDialogFragment<FragmentConnectedProductsShanghaiFirmwareConfirmationErrorBinding>() {

    override fun getLayoutId() = R.layout.fragment_connected_products_shanghai_firmware_confirmation_error

    override fun initViews(savedInstanceState: Bundle?) {
        binding.firstButton.setOnClickListener {
            // Only the fragments held directly by this manager are checked, not their children,
            // and if none implements the callback the click only dismisses.
            requireFragmentManager().fragments.forEach {
                if (it is FirmwareUpdateDialogCallback) it.onRetry()
            }
            dismiss()
        }
        binding.secondButton.setOnClickListener {
            dismiss()
        }

    }

    interface FirmwareUpdateDialogCallback {
        fun onRetry()
    }

    override fun initData() {
        //no op
    }

    companion object
}
