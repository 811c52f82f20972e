/*
 * Shows a help dialog with a checkbox and one action button. When the action succeeds, the dialog
 * closes and reports whether it should appear again. The report goes to the nearest fragment
 * ancestor, activity or application that implements the nested callback interface.
 */
package de.melledor.spo.hunting.connectivity.fragments.overview.shanghai.zeroingProfiles

import android.os.Bundle
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.viewModels.dialogs.SingleActionDialogViewModel
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.DialogShanghaiZeroingProfilesOverviewHelpBinding
import de.melledor.spo.hunting.shared.extensions.observe

class CPShanghaiZeroingProfilesInstructionDialog : BaseDialogFragment<DialogShanghaiZeroingProfilesOverviewHelpBinding>() {

	interface CPShanghaiZeroingProfilesInstructionCallback {
		fun onShowAgainChanged(showAgain: Boolean)
	}

	lateinit var viewModel: SingleActionDialogViewModel

	override fun getLayoutId() = R.layout.dialog_shanghai_zeroing_profiles_overview_help

	override fun initViews(savedInstanceState: Bundle?) {
		binding.viewModel = viewModel
	}

	override fun initData() {
		viewModel = SingleActionDialogViewModel()

		observe(viewModel.action.success) {
			if (isAdded) {
				dismiss()
				// The checkbox means "do not show again", so checked gives false and unchecked
				// gives true.
				val showAgain = !binding.helpCheckBox.isChecked
					var parent = parentFragment
					var callback: CPShanghaiZeroingProfilesInstructionCallback? = null
					// Stops at the first ancestor that implements the interface, so the nearest
					// one wins.
					while (parent != null && callback == null) {
						callback = parent as? CPShanghaiZeroingProfilesInstructionCallback
						parent = parent.parentFragment
					}
					if (callback == null) {
						callback = activity as? CPShanghaiZeroingProfilesInstructionCallback
							?: (activity?.application as? CPShanghaiZeroingProfilesInstructionCallback)
					}
					callback?.onShowAgainChanged(showAgain)
			}
		}
	}

	companion object {
		/**
		 * The key is built from the class name plus a fixed suffix.
		 */
		val requestCodeKey = this.getClassName() + ".requestCode"
	}
}
