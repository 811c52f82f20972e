/*
 * Shows the DTI4 settings screen's dialogs on the fragment's child fragment manager and leaves the
 * screen by popping the parent's back stack. Most methods return without showing anything when the
 * fragment is not added. Question dialogs carry request codes 111, 222 and 555, the action-failed
 * alert 444 and the success dialog 333, so the receiver can tell the answers apart. The
 * action-failed alert is registered under its own tag, which dismissInfoDialog uses to find and
 * close it. The other info dialogs share the plain class-name tag.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.settings

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.settings.CPDti4SettingsFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoLargeTitleDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LargeMessageDataModel
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDti4SettingsNavigator(val fragment: CPDti4SettingsFragment) : ICPDti4SettingsNavigator {

	/**
	 * Runs through commit(), so it must be called before the fragment's state is saved; otherwise
	 * the fragment manager throws IllegalStateException.
	 */
	override fun showSsidTakenError() {
		if (!fragment.isAdded) return
		fragment.childFragmentManager.beginTransaction().apply {
			val messageDatamodel = MessageDataModel(message = fragment.getString(R.string.cp_dti4_settings_ssid_taken_error_message))
			val alternativeInfoDialogFragment: AlternativeInfoDialogFragment = AlternativeInfoDialogFragment.newInstance(messageDatamodel)
			// This tag is shared by every info dialog here except the action-failed alert, so a
			// lookup by it cannot tell them apart.
			add(alternativeInfoDialogFragment, InfoDialogFragment.getClassName())
			commit()
		}
	}

	override fun showActionFailedAlert() {
		// Like the other dialogs, this checks isAdded, and it also checks isStateSaved. It also returns
		// without showing while the view model suppresses alerts.
		if (!fragment.isAdded || fragment.isStateSaved || fragment.viewModel.isSubmitting) return
		// The fragment is set as the callback, and request code 444 tells it which dialog
		// answered.
		AlternativeInfoDialogFragment.newInstance(
			MessageDataModel(
				message = fragment.getString(R.string.cp_dti4_action_failed_alert_title),
				iconRes = R.string.connectivity_dialog_decission,
				requestCode = 444L
			)
		).also {
			it.callback = fragment
			// The "444" suffix must match the tag that dismissInfoDialog looks up.
			it.show(fragment.childFragmentManager, InfoDialogFragment.getClassName() + "444")
		}
	}

	override fun showConfirmationQuestion() {
		if (fragment.isAdded) {
			fragment.childFragmentManager.beginTransaction().apply {
				BindingHelpers.addQuestionDialog(
					QuestionDialogFragment,
					this,
					QuestionDialogFragment.newInstance(
						555L,
						QuestionDataModel(
							messageRes = R.string.connectivity_overview_dti4_settings_reconnect_dialog_warning,
							imageSubtitleRes = R.string.connectivity_overview_dti4_settings_reconnect_dialog_confirm,
							buttonTextRes = R.string.connectivity_no
						),
						false
					)
				)
			}
		}
	}

	/**
	 * Builds the same dialog content as showSecondQuestion. Only request code 111 versus 222
	 * separates the two steps.
	 */
	override fun showFirstQuestion() {
		if (fragment.isAdded) {
			fragment.childFragmentManager.beginTransaction().apply {
				BindingHelpers.addQuestionDialog(
					QuestionDialogFragment,
					this,
					QuestionDialogFragment.newInstance(
						111L,
						QuestionDataModel(
							titleRes = R.string.connectivity_overview_dti4_settings_warning_alamrt,
							messageRes = R.string.connectivity_overview_dti4_settings_resettime_dialog_warning_one,
							imageSubtitleRes = R.string.connectivity_dialog_decission,
							buttonTextRes = R.string.connectivity_cancel
						),
						false
					)
				)
			}
		}
	}

	override fun showSecondQuestion() {
		if (fragment.isAdded) {
			fragment.childFragmentManager.beginTransaction().apply {
				BindingHelpers.addQuestionDialog(
					QuestionDialogFragment,
					this,
					QuestionDialogFragment.newInstance(
						222L,
						QuestionDataModel(
							titleRes = R.string.connectivity_overview_dti4_settings_warning_alamrt,
							messageRes = R.string.connectivity_overview_dti4_settings_resettime_dialog_warning_one,
							imageSubtitleRes = R.string.connectivity_dialog_decission,
							buttonTextRes = R.string.connectivity_cancel
						),
						false
					)
				)
			}
		}
	}

	/**
	 * Same pattern and precondition as showSsidTakenError, with a different message.
	 */
	override fun showNoChangesError() {
		if (!fragment.isAdded) return
		fragment.childFragmentManager.beginTransaction().apply {
			val messageDatamodel = MessageDataModel(message = fragment.getString(R.string.cp_dti4_settings_no_changes_error_message))
			val alternativeInfoDialogFragment: AlternativeInfoDialogFragment = AlternativeInfoDialogFragment.newInstance(messageDatamodel)
			add(alternativeInfoDialogFragment, InfoDialogFragment.getClassName())
			commit()
		}
	}

	/**
	 * Same pattern and precondition as showSsidTakenError, with a different message.
	 */
	override fun showSettingsError() {
		if (!fragment.isAdded) return
		fragment.childFragmentManager.beginTransaction().apply {
			val messageDatamodel = MessageDataModel(message = fragment.getString(R.string.cp_dti4_settings_error_message))
			val alternativeInfoDialogFragment: AlternativeInfoDialogFragment = AlternativeInfoDialogFragment.newInstance(messageDatamodel)
			add(alternativeInfoDialogFragment, InfoDialogFragment.getClassName())
			commit()
		}
	}

	override fun popBackStack() {
		// Pops the back stack of the hosting parent's child manager, which removes this screen
		// from that container. It does nothing when the fragment has no parent.
		fragment.parentFragment?.childFragmentManager?.popBackStack()
	}

	/**
	 * The safe cast yields null when no fragment carries the tag, so no dismiss call is made.
	 */
	override fun dismissInfoDialog() {
		(fragment.childFragmentManager.findFragmentByTag(InfoDialogFragment.getClassName() + "444") as? DialogFragment)?.dismiss()
	}

	override fun showSuccessDialog() {
		if (fragment.isAdded) {
			fragment.childFragmentManager.beginTransaction().apply {
				LargeMessageDataModel(
					title = fragment.getString(R.string.connectivity_protocol_reset_dialog_title),
					message = fragment.getString(R.string.cp_dti4_settings_success_message),
					callbackId = 333L
				).also { messageDataModel ->
					add(
						InfoLargeTitleDialogFragment.newInstance(messageDataModel),
						InfoDialogFragment.getClassName()
					)
				}
				// Unlike the error dialogs, this still adds the dialog after state is saved. The
				// dialog can then be lost if the state is restored.
				commitAllowingStateLoss()
			}
		}
	}
}
