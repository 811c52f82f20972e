/*
 * Shows a dialog confirming that a pixel repair is complete. Its view model is created in initData
 * and bound in initViews, and its two actions close the dialog. Completing suppresses the
 * dismissal notice, so the callback receives only onRepairCompleted. Cancelling or any other
 * dismissal reports onDismissed.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair

import android.content.DialogInterface
import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairCompletionBinding
import de.melledor.spo.hunting.shared.extensions.observe

class CPShanghaiPixelRepairCompletionDialog : BaseDialogFragment<DialogShanghaiPixelRepairCompletionBinding>() {

    companion object {
        @JvmField
        val requestCodeKey: String = this.getClassName() + ".requestCode"
    }

    override fun getLayoutId() = R.layout.dialog_shanghai_pixel_repair_completion

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel = CPShanghaiPixelRepairCompletionDialogViewModel()
        viewModel.completeRepairAction.success.observe {
            // The flag is cleared before dismiss so that onDismiss does not also report
            // onDismissed.
            notifyOnDismiss = false
            dismiss()
            findCallback()?.onRepairCompleted()
        }
        viewModel.cancelAction.success.observe {
            dismiss()
        }
    }

    /**
     * Walks up the parent fragment chain to the nearest fragment that implements the callback,
     * then tries the activity and then the application. Returns null if none of them implements
     * it.
     */
    fun findCallback(): CPShanghaiPixelRepairCompletionCallback? {
        var fragment = parentFragment
        while (fragment != null) {
            if (fragment is CPShanghaiPixelRepairCompletionCallback) {
                return fragment
            }
            fragment = fragment.parentFragment
        }

        return activity as? CPShanghaiPixelRepairCompletionCallback
            ?: activity?.application as? CPShanghaiPixelRepairCompletionCallback
    }

    /**
     * initViews reads this field, so initData has to have run before it.
     */
    lateinit var viewModel: CPShanghaiPixelRepairCompletionDialogViewModel

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (notifyOnDismiss) {
            findCallback()?.onDismissed()
        }
    }

    /**
     * Stays true unless the completion action clears it.
     */
    var notifyOnDismiss = true

    interface CPShanghaiPixelRepairCompletionCallback {
        fun onDismissed()
        fun onRepairCompleted()
    }
}
