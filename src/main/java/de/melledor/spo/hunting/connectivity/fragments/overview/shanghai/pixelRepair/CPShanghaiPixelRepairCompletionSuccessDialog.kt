/*
 * Shows a dialog for a finished pixel repair. When its view model emits a success event, the
 * dialog dismisses itself and reports to the closest host that implements the nested callback
 * interface. initData creates the view model and subscribes to that event, and initViews then
 * binds the view model to the layout, so initData has to run first.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionSuccessDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairCompletionSuccessBinding
import de.melledor.spo.hunting.shared.extensions.observeEvent

class CPShanghaiPixelRepairCompletionSuccessDialog : BaseDialogFragment<DialogShanghaiPixelRepairCompletionSuccessBinding>() {

    companion object {
        val requestCodeKey = this.getClassName() + ".requestCode"
    }

    override fun getLayoutId() = R.layout.dialog_shanghai_pixel_repair_completion_success

    lateinit var viewModel: CPShanghaiPixelRepairCompletionSuccessDialogViewModel

    /**
     * Reads the lateinit viewModel, which throws if initData has not assigned it yet.
     */
    override fun initViews(savedState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel = CPShanghaiPixelRepairCompletionSuccessDialogViewModel()

        viewModel.action.success.observeEvent {
            dismiss()
            // Nearest parent fragment implementing the callback, else the activity, else the application
            var callbackFragment = parentFragment
            // Example: if the dialog sits in a child fragment that does not implement the
            // interface and the child's parent does, the loop skips the child and stops at the
            // parent; with no match anywhere, it ends at null.
            while (callbackFragment != null && callbackFragment !is CPShanghaiPixelRepairCompletionSuccessCallback) {
                callbackFragment = callbackFragment.parentFragment
            }
            val callback = callbackFragment as? CPShanghaiPixelRepairCompletionSuccessCallback
                ?: activity as? CPShanghaiPixelRepairCompletionSuccessCallback
                ?: activity?.application as? CPShanghaiPixelRepairCompletionSuccessCallback
            // If no parent fragment, the activity or the application implements the interface,
            // nothing is notified and the dialog just closes.
            callback?.onCompletionSuccess()
        }
    }

    interface CPShanghaiPixelRepairCompletionSuccessCallback {
        fun onCompletionSuccess()
    }
}
