/*
 * Shows a dialog that asks whether to apply a zeroing profile, with its message read from a JSON
 * string in the fragment arguments. initData builds the view model, subscribes to its apply, edit
 * and cancel commands and fills in the message, and initViews then binds that view model to the
 * layout. Each command event closes the dialog and reports to the callback that findCallback
 * finds: apply goes to onApplyClicked, edit goes to onCancelClicked and cancel goes to
 * onDismissed.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.tokio.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.overview.tokio.zeroingProfiles.ZeroingProfilesApplyDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setSafe
import de.melledor.spo.hunting.databinding.DialogTokioZeroingProfileApplyBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observeEvent

open class CPTokioZeroingProfilesApplyDialog : BaseDialogFragment<DialogTokioZeroingProfileApplyBinding>()
{
    /**
     * Assigned only in initData, so any read before that throws
     * UninitializedPropertyAccessException; initViews depends on this.
     */
    lateinit var viewModel: ZeroingProfilesApplyDialogViewModel
    override fun getLayoutId(): Int = R.layout.dialog_tokio_zeroing_profile_apply

    override fun initViews(savedInstanceState: Bundle?)
    {
        binding.viewModel = viewModel
    }

    override fun initData()
    {
        viewModel = ZeroingProfilesApplyDialogViewModel()
        viewModel.applyCommand.success.observeEvent {
            // Once the dialog is no longer added, the event is dropped: it neither dismisses nor
            // looks for a callback.
            if (isAdded) {
                dismissDialog()
                findCallback()?.onApplyClicked()
            }
        }
        viewModel.editCommand.success.observeEvent {
            if (isAdded) {
                dismissDialog()
                findCallback()?.onCancelClicked()
            }
        }
        viewModel.cancelCommand.success.observeEvent {
            if (isAdded) {
                dismissDialog()
                findCallback()?.onDismissed()
            }
        }
        // The message is passed as JSON; parse errors leave the message unset
        arguments?.getString(dataKey)?.let {
            try {
                GsonFactory.gson.fromJson(it, String::class.java)
            } catch (e: Exception) {
                null
            }
        }?.let {
            viewModel.message.setSafe(it)
        }
    }

    companion object
    {
        // Arguments key made of the class name plus .data, under which initData reads the message
        // JSON.
        val dataKey = "${CPTokioZeroingProfilesApplyDialog.getClassName()}.data"

        // Searches the parent fragments first, then the activity and the application
        private fun CPTokioZeroingProfilesApplyDialog.findCallback(): ZeroingProfilesApplyDialogCallback?
        {
            // The first ancestor that implements the interface wins, so a closer parent is chosen
            // over an outer one; a null result means the event only closes the dialog.
            var fragment = parentFragment
            while (fragment != null) {
                if (fragment is ZeroingProfilesApplyDialogCallback) {
                    return fragment
                }
                fragment = fragment.parentFragment
            }

            return activity as? ZeroingProfilesApplyDialogCallback ?: activity?.application as? ZeroingProfilesApplyDialogCallback
        }
    }
}
