/*
 * Shows a dialog saying that completing the pixel repair failed. Its view model is created in
 * initData and bound in initViews. Its single action dismisses the dialog and reports
 * onRepairFailureAcknowledged to the first callback found.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.pixelRepair

import android.os.Bundle
import androidx.fragment.app.Fragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.CPShanghaiPixelRepairCompletionFailDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogShanghaiPixelRepairCompletionFailBinding
import de.melledor.spo.hunting.shared.extensions.observe

class CPShanghaiPixelRepairCompletionFailDialog : BaseDialogFragment<DialogShanghaiPixelRepairCompletionFailBinding>() {

    companion object {
        @JvmField
        val requestCodeKey: String = this.getClassName() + ".requestCode"
    }

    override fun getLayoutId() = R.layout.dialog_shanghai_pixel_repair_completion_fail
    /**
     * Assigned in initData, and initViews depends on that assignment having happened first.
     */
    lateinit var viewModel: CPShanghaiPixelRepairCompletionFailDialogViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        viewModel = CPShanghaiPixelRepairCompletionFailDialogViewModel()
        // generateSequence follows parentFragment links until one is null. The nearest ancestor
        // implementing the callback wins, then the activity, then the application. If none of them
        // implements it, the dialog still closes but nobody is notified.
        viewModel.action.success.observe {
            dismiss()
            (generateSequence(parentFragment, Fragment::getParentFragment)
                .firstOrNull { it is CPShanghaiPixelRepairCompletionFailCallback }
                    as? CPShanghaiPixelRepairCompletionFailCallback
                ?: activity as? CPShanghaiPixelRepairCompletionFailCallback
                ?: activity?.application as? CPShanghaiPixelRepairCompletionFailCallback)
                ?.onRepairFailureAcknowledged()
        }
    }

    interface CPShanghaiPixelRepairCompletionFailCallback {
        fun onRepairFailureAcknowledged()
    }
}
