/*
 * Shows a confirmation dialog whose only behaviour is a confirm button wired to a
 * `DialogActionClickListener` built with 6 and this dialog. It loads no data, so `initData` stays
 * empty.
 */
package de.melledor.spo.hunting.connectivity.dialogs

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.databinding.DialogDelhiFirmwareSuccessBinding
import ui.DialogActionClickListener

class CPDelhiFirmwareSuccessDialogFragment: BaseDialogFragment<DialogDelhiFirmwareSuccessBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.dialog_delhi_firmware_success

    override fun initViews(savedInstanceState: Bundle?) {
        binding.confirmButton.setOnClickListener(DialogActionClickListener(6, this))
    }

    override fun initData() {

    }
}
