/*
 * Shows a help dialog with a single action button and a checkbox, and on that button reports
 * whether the help should appear again. initData creates the view model and subscribes to its
 * action, and initViews then binds it to the layout. The answer goes to the callback that
 * findCallback finds.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.SingleActionDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogTokioZeroingProfilesOverviewHelpBinding
import de.melledor.spo.hunting.shared.extensions.observeEvent

class CPTokioZeroingProfilesInstructionDialog : BaseDialogFragment<DialogTokioZeroingProfilesOverviewHelpBinding>()
{
    private lateinit var viewModel: SingleActionDialogViewModel
    override fun getLayoutId(): Int = R.layout.dialog_tokio_zeroing_profiles_overview_help
    companion object
    {
        val requestCodeKey = "${CPTokioZeroingProfilesInstructionDialog.getClassName()}.requestCode"
    }
    override fun initViews(savedInstanceState: Bundle?)
    {
        binding.viewModel = viewModel
    }
    override fun initData()
    {
        // Created here and bound in initViews, so initViews needs this method to have run first.
        viewModel = SingleActionDialogViewModel()
        viewModel.action.success.observeEvent {
            if(isAdded) {
                dismissDialog()
                // Inverts the checkbox: checked gives false, which the root fragment stores in
                // showInstructionDialog so that its showMessage stops opening this dialog, and
                // unchecked gives true.
                val result = !binding.checkBox.isChecked
                findCallback()?.onInstructionResult(result)
            }
        }
    }
    /**
     * Receives true when the help should be shown again and false when the user opted out.
     */
    interface CPTokioZeroingProfilesInstructionCallback
    {
        fun onInstructionResult(result: Boolean)
    }
    // Searches the parent fragments first, then the activity and the application
    private fun findCallback(): CPTokioZeroingProfilesInstructionCallback?
    {
        var fragment = parentFragment
        while (fragment != null) {
            if (fragment is CPTokioZeroingProfilesInstructionCallback) {
                return fragment
            }
            fragment = fragment.parentFragment
        }
        return activity as? CPTokioZeroingProfilesInstructionCallback
            ?: activity?.application as? CPTokioZeroingProfilesInstructionCallback
    }
}
