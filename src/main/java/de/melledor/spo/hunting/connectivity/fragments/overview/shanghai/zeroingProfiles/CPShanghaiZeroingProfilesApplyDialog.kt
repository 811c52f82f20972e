/*
 * Shows a dialog for applying a zeroing profile whose name arrives as a JSON-encoded string
 * argument. initData creates the view model, subscribes to its apply, edit and cancel commands and
 * fills in the name. Each command closes the dialog and then reports onApply, onDiscard or onClose
 * to the nearest callback that findCallback locates.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.overview.shanghai.zeroingProfiles.ZeroingProfilesApplyDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.DialogShanghaiZeroingProfileApplyBinding
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.extensions.observe

open class CPShanghaiZeroingProfilesApplyDialog : BaseDialogFragment<DialogShanghaiZeroingProfileApplyBinding>() {

	lateinit var viewModel: ZeroingProfilesApplyDialogViewModel

	override fun getLayoutId() = R.layout.dialog_shanghai_zeroing_profile_apply

	override fun initViews(savedInstanceState: Bundle?) {
		// Needs viewModel to be set by initData first; reading the lateinit field before that
		// throws.
		binding.viewModel = viewModel
	}

	override fun initData() {
		viewModel = ZeroingProfilesApplyDialogViewModel()

		observe(viewModel.applyCommand.success) {
			// Skips both dismiss and the callback once the fragment is no longer attached to its
			// host.
			if (isAdded) {
				dismiss()
				findCallback()?.onApply()
			}
		}

		observe(viewModel.editCommand.success) {
			if (isAdded) {
				dismiss()
				findCallback()?.onDiscard()
			}
		}

		observe(viewModel.cancelCommand.success) {
			if (isAdded) {
				dismiss()
				findCallback()?.onClose()
			}
		}

		arguments?.getString(argumentKey, null)?.let { jsonString ->
			val data: String? = try {
				val gson = GsonFactory.gson
				gson.fromJson(jsonString, String::class.java)
			} catch (e: Exception) {
				null
			}
			data?.let { viewModel.name.setFieldValue(it) }
		}
	}

	// Walks up the parent fragments, then falls back to the activity and the application
	private fun findCallback(): ZeroingProfilesApplyDialogCallback? {
		var parent = parentFragment
		while (parent != null) {
			if (parent is ZeroingProfilesApplyDialogCallback) {
				return parent
			}
			parent = parent.parentFragment
		}
		// With no matching fragment, activity or application the result is null, and no callback
		// fires.
		return activity as? ZeroingProfilesApplyDialogCallback ?:
		activity?.application as? ZeroingProfilesApplyDialogCallback
	}

	companion object {
		val argumentKey = this.getClassName() + ".data"
	}
}
