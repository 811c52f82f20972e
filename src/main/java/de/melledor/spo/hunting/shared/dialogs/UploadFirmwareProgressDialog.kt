/*
 * Shows firmware upload progress bound to a view model. The host must assign the view model before
 * the views are set up, because viewModel is lateinit.
 */
package de.melledor.spo.hunting.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogFirmwareUpdateBinding
import de.melledor.spo.hunting.shared.dialogs.viewmodels.UploadFirmwareProgressViewModel

class UploadFirmwareProgressDialog : BaseDialogFragment<DialogFirmwareUpdateBinding>() {

    override fun getLayoutId() = R.layout.dialog_firmware_update

    /**
     * This callback is optional. While it is null, dismissal runs no extra code.
     */
    var onDismissCallback: ((DialogInterface) -> Unit)? = null

    lateinit var viewModel: UploadFirmwareProgressViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs only when the arguments hold true under ".finished". A dismissal
        // without that flag, or without arguments, skips it.
        if (arguments?.getBoolean(".finished", false) == true) {
            onDismissCallback?.invoke(dialog)
        }
    }

    override fun initData() {
    }

    companion object {

    }

}
