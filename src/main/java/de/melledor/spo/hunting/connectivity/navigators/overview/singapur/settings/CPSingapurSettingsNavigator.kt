/*
 * Shows the settings screen's error, question and success dialogs and handles its back navigation,
 * always through the held fragment's child fragment manager. Most methods do nothing unless the
 * fragment is added. Every info dialog is tagged with InfoDialogFragment's class name. The
 * connection-failed alert adds the suffix "444" to that tag, which lets dismissInfoDialog find it
 * later. Question dialogs are handed to BindingHelpers.addQuestionDialog along with a transaction
 * begun here.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.settings

import androidx.fragment.app.DialogFragment

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.settings.CPSingapurSettingsFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoLargeTitleDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LargeMessageDataModel
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

@Suppress("MagicNumber")
class CPSingapurSettingsNavigator(val fragment: CPSingapurSettingsFragment) :
    ICPSingapurSettingsNavigator {


    /**
     * The dialog is added with a plain commit and only isAdded is checked, so calling this after
     * the fragment's state is saved makes commit throw IllegalStateException.
     */
    override fun showSsidTakenError() {
        if (fragment.isAdded) {
            val fragments = fragment.childFragmentManager.beginTransaction()
            val message = MessageDataModel(message = fragment.getString(R.string.cp_settings_failed_message))
            // The tag has no "444" suffix, so dismissInfoDialog never matches this dialog.
            fragments.add(AlternativeInfoDialogFragment.newInstance(message), InfoDialogFragment.Companion.getClassName())
            fragments.commit()
        }
    }

    override fun showConnectionFailedAlert() {
        // Guarded by isAdded, saved state and viewModel.resetRequested, so this alert is
        // skipped when the fragment is not added or either of the others is true.
        if (fragment.isAdded && !fragment.isStateSaved && !fragment.viewModel.resetRequested) {
            val message = MessageDataModel(
                message = fragment.getString(R.string.cp_password_changed_title),
                iconRes = R.string.ok,
                requestCode = 444L
            )
            // The tag carries the request code so that dismissInfoDialog can find this dialog again
            AlternativeInfoDialogFragment.newInstance(message).also { infoFragment ->
                infoFragment.callback = fragment
            }.show(
                fragment.childFragmentManager,
                InfoDialogFragment.Companion.getClassName() + "444"
            )
        }
    }

    /**
     * Uses the fixed id 555, whereas showQuestionForId takes its id from the caller.
     */
    override fun showConfirmQuestion() {
        if (!fragment.isAdded) {
            return
        }
        val fragments = fragment.childFragmentManager.beginTransaction()
        val question = QuestionDataModel(
            messageRes = R.string.cp_singapur_settings_message,
            imageSubtitleRes = R.string.yes,
            buttonTextRes = R.string.no
        )
        // The transaction is not committed here; addQuestionDialog receives it together with the
        // dialog.
        BindingHelpers.addQuestionDialog(
            QuestionDialogFragment.Companion,
            fragments,
            QuestionDialogFragment.newInstance(555L, question, false)
        )
    }

    /**
     * The caller's id is passed unchanged to QuestionDialogFragment.newInstance, so one
     * restart-style question can serve several ids.
     */
    override fun showQuestionForId(id: Long) {
        if (!fragment.isAdded) {
            return
        }

        val fragmentTransaction = fragment.childFragmentManager.beginTransaction()
        val question = QuestionDataModel(
            titleRes = R.string.cp_settings_restart_title,
            messageRes = R.string.cp_settings_restart_message,
            imageSubtitleRes = R.string.ok,
            buttonTextRes = R.string.cancel
        )
        BindingHelpers.addQuestionDialog(
            QuestionDialogFragment.Companion,
            fragmentTransaction,
            QuestionDialogFragment.newInstance(id, question, false)
        )
    }

    /**
     * Follows the same add-and-commit pattern as showSsidTakenError, with its own message.
     */
    override fun showNoChangesError() {
        if (fragment.isAdded) {
            val fragments = fragment.childFragmentManager.beginTransaction()
            val message = MessageDataModel(
                message = fragment.getString(R.string.cp_password_changed_message)
            )
            fragments.add(AlternativeInfoDialogFragment.newInstance(message), InfoDialogFragment.Companion.getClassName())
            fragments.commit()
        }
    }

    /**
     * Follows the same pattern, and its dialog shares the untagged-suffix info tag with the other
     * error dialogs.
     */
    override fun showSettingsError() {
        if (fragment.isAdded) {
            val fragments = fragment.childFragmentManager.beginTransaction()
            val message = MessageDataModel(message = fragment.getString(R.string.cp_settings_saved_info))
            fragments.add(AlternativeInfoDialogFragment.newInstance(message), InfoDialogFragment.Companion.getClassName())
            fragments.commit()
        }
    }

    /**
     * Pops the parent fragment's child back stack rather than this fragment's own stack. Nothing
     * happens when there is no parent fragment.
     */
    override fun popParentBackStack() {
        fragment.parentFragment?.childFragmentManager?.popBackStack()
    }

    /**
     * There is no isAdded check here. Because of the as? cast and the ?. call, nothing happens
     * when no fragment has the tag or when the match is not a DialogFragment.
     */
    override fun dismissInfoDialog() {
        (fragment.childFragmentManager
            .findFragmentByTag(InfoDialogFragment.Companion.getClassName() + "444") as? DialogFragment)?.dismiss()
    }

    override fun showSuccessDialog() {
        if (!fragment.isAdded) {
            return
        }

        val childFragmentManager = fragment.childFragmentManager
        val fragmentTransaction = childFragmentManager.beginTransaction()

        val infoDialogTitle = fragment.getString(R.string.cp_wifi_info_title)
        val infoDialogMessage = fragment.getString(R.string.cp_wifi_info_message)
        val messageDataModel = LargeMessageDataModel(
            title = infoDialogTitle,
            message = infoDialogMessage,
            callbackId = 333L
        )

        fragmentTransaction.add(
            InfoLargeTitleDialogFragment.newInstance(messageDataModel),
            InfoDialogFragment.Companion.getClassName()
        )

        // commitAllowingStateLoss lets the dialog be added even after state is saved, unlike the
        // plain commit used by the error dialogs. The cost is that the addition may be lost if the
        // fragment is restored.
        fragmentTransaction.commitAllowingStateLoss()
    }
 }
