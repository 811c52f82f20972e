/*
 * Shows the settings fragment's result and question dialogs, all in that fragment's child fragment
 * manager. It also pops the parent's back stack. Most methods act only while the fragment is
 * added, and the save-failed dialog also checks the view model's confirm command. The save-failed
 * dialog uses a tag suffixed with its request code, 444, and dismissSaveFailedDialog looks it up
 * with that tag. Several other info dialogs share the plain InfoDialogFragment class-name tag.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.settings

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.settings.CPTokioSettingsFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoLargeTitleDialogFragment
import de.melledor.spo.hunting.shared.dialogs.LargeMessageDataModel
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

internal class CPTokioSettingsNavigator(
    private val fragment: CPTokioSettingsFragment
) : ICPTokioSettingsNavigator {

    override fun showSaveFailedDialog() {

        // Skipped after state is saved, because show would commit too late. Also skipped while
        // confirmChangesCommand is still executing, so no failure dialog appears while a confirm
        // is running.
        if (fragment.isStateSaved || fragment.viewModel.confirmChangesCommand.isExecuting.get()) return

        val dataModel = MessageDataModel(
            message = fragment.getString(R.string.cp_password_changed_title),
            iconRes = R.string.ok,
            requestCode = 444L
        )
        AlternativeInfoDialogFragment.newInstance(dataModel).apply {
            // For example, the tag is the class name followed by "444". dismissSaveFailedDialog
            // builds the same string.
            callback = fragment
        }.show(fragment.childFragmentManager, InfoDialogFragment.getClassName() + 444L.toString())
    }

    override fun showSuccessDialog() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().run {
                val dialog = InfoLargeTitleDialogFragment.newInstance(
                    LargeMessageDataModel(
                        message = fragment.getString(R.string.cp_tokio_settings_message),
                        callbackId = 333L
                    )
                )
                // Adding through a transaction committed with commitAllowingStateLoss lets the
                // dialog be added even after state is saved, where show would throw.
                add(dialog, InfoDialogFragment.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    override fun showSettingsError() {

        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().run {
                // show(transaction, tag) adds the dialog to this transaction and commits it. No
                // separate commit follows.
                AlternativeInfoDialogFragment.newInstance(
                        MessageDataModel(
                            message = fragment.getString(R.string.cp_settings_saved_info)
                        )
                    ).show(this, InfoDialogFragment.getClassName())
            }
        }
    }

    override fun showNoChangesError() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().run {
                // Same pattern and tag as showSettingsError; only the message differs.
                AlternativeInfoDialogFragment.newInstance(
                        MessageDataModel(
                            message = fragment.getString(R.string.cp_password_changed_message)
                        )
                    ).show(this, InfoDialogFragment.getClassName())
            }
        }
    }

    override fun showSsidTakenDialog() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().run {
                // Same pattern and tag as showSettingsError, with a different message string.
                AlternativeInfoDialogFragment.newInstance(
                        MessageDataModel(
                            message = fragment.getString(R.string.cp_settings_failed_message)
                        )
                    ).show(this, InfoDialogFragment.getClassName())
            }
        }
    }

    override fun showConfirmQuestion() {
        if (fragment.isAdded) {
            // Passes a fresh transaction and a yes/no question with request code 555 to
            // BindingHelpers.addQuestionDialog, which takes care of adding it. The dialog has no
            // title.
            BindingHelpers.addQuestionDialog(
                QuestionDialogFragment,
                fragment.childFragmentManager.beginTransaction(),
                QuestionDialogFragment.newInstance(
                    requestCode = 555L,
                    data = QuestionDataModel(
                        messageRes = R.string.cp_rename_message,
                        imageSubtitleRes = R.string.yes,
                        buttonTextRes = R.string.no
                    ),
                    alternativeLayout = false
                )
            )
        }
    }

    override fun showResetQuestion() {
        if (fragment.isAdded) {
            val fragmentManager = fragment.childFragmentManager
            fragmentManager.beginTransaction().run {
                // Request code 111 marks the restart question's answer; the dialog has OK and
                // cancel buttons.
                val dialog = QuestionDialogFragment.newInstance(
                    requestCode = 111L,
                    data = QuestionDataModel(
                        titleRes = R.string.cp_settings_restart_title,
                        messageRes = R.string.cp_settings_restart_message,
                        imageSubtitleRes = R.string.ok,
                        buttonTextRes = R.string.cancel
                    ),
                    alternativeLayout = false
                )
                BindingHelpers.addQuestionDialog(
                    QuestionDialogFragment,
                    this,
                    dialog
                )
            }
        }
    }

    /**
     * Adding the Long 444 to a String appends "444", which gives the same tag that
     * showSaveFailedDialog used.
     */
    override fun dismissSaveFailedDialog() {
        (fragment.childFragmentManager.findFragmentByTag(
            InfoDialogFragment.getClassName() + 444L
        ) as? DialogFragment)?.dismiss()
    }

    override fun popParentBackStack() {
        // When nested, the parent's child manager is the manager that holds this fragment. With no
        // parent the call does nothing.
        fragment.parentFragment?.childFragmentManager?.popBackStack()
    }
}
