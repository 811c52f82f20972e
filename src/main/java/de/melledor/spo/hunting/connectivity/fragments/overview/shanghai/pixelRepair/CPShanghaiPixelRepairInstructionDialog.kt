/*
 * Shows the pixel repair help dialog with a checkbox. On the view model's success event, it closes
 * and passes a boolean to the nearest host that implements the nested callback. The view model is
 * created and subscribed in initData and bound to the layout in initViews, which relies on
 * initData having run first.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairInstructionDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairOverviewHelpBinding
import de.melledor.spo.hunting.shared.extensions.observeEvent

class CPShanghaiPixelRepairInstructionDialog : BaseDialogFragment<DialogShanghaiPixelRepairOverviewHelpBinding>() {

    companion object {
        val requestCodeKey = this.getClassName() + ".requestCode"
    }

    override fun getLayoutId() = R.layout.dialog_shanghai_pixel_repair_overview_help

    lateinit var viewModel: CPShanghaiPixelRepairInstructionDialogViewModel

    override fun initViews(savedState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel = CPShanghaiPixelRepairInstructionDialogViewModel()

        viewModel.action.success.observeEvent {
            // Skips everything once the dialog is no longer attached, so dismiss and the host
            // lookup never run on a detached fragment.
            if (isAdded) {
                dismiss()
                // The value is inverted: a ticked checkbox yields false and an unticked one yields
                // true, and that is what onInstructionResult receives.
                val result = !binding.helpCheckBox.isChecked
                // Nearest parent fragment implementing the callback, else the activity, else the application
                var callbackFragment = parentFragment
                while (callbackFragment != null && callbackFragment !is CPShanghaiPixelRepairInstructionCallback) {
                    callbackFragment = callbackFragment.parentFragment
                }
                val callback = callbackFragment as? CPShanghaiPixelRepairInstructionCallback
                    ?: activity as? CPShanghaiPixelRepairInstructionCallback
                    ?: activity?.application as? CPShanghaiPixelRepairInstructionCallback
                // If no parent fragment, the activity or the application implements the interface,
                // the result is dropped.
                callback?.onInstructionResult(result)
            }
        }
    }

    interface CPShanghaiPixelRepairInstructionCallback {
        fun onInstructionResult(result: Boolean)
    }
}
