/*
 * Runs the connectivity settings screen's navigation. One path resets the home icon and backs out
 * of the activity. The others put info or question dialogs into the fragment's child fragment
 * manager while the fragment is added. The question dialogs differ only by request code and texts,
 * and their transactions are passed on to BindingHelpers.addQuestionDialog instead of being
 * committed here.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.settings

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.settings.CPDelhiConnectivitySettingsFragment
import de.melledor.spo.hunting.connectivity.navigators.overview.delhi.ICPOverviewDelhiRootNavigator
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject


class CPDelhiConnectivitySettingsNavigator @Inject constructor(
    private val root: ICPOverviewDelhiRootNavigator,
    private val fragment: CPDelhiConnectivitySettingsFragment
) : ICPDelhiConnectivitySettingsNavigator {


    override fun showConnectivityDialogA() {
        // The icon change always runs first; the back press only happens when an activity is
        // attached.
        fragment.changeHomeIcon(false, true)
        fragment.activity?.onBackPressed()
    }

    override fun showConnectivityDialogB() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val info = MessageDataModel(
                    title = fragment.getString(R.string.cp_connectivity_settings_question_title),
                    message = fragment.getString(R.string.cp_delhi_connectivity_message),
                )
                val dialog = AlternativeInfoDialogFragment.newInstance(info)
                // It is registered under the QuestionDialogFragment class-name tag although it is
                // an info dialog, so a lookup by that tag can return it.
                add(dialog, QuestionDialogFragment.Companion.getClassName())
                commitAllowingStateLoss()
            }
        }
    }

    override fun showConnectivityDialogC() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val params = QuestionDataModel(
                    R.string.cancel,
                    R.string.cp_connectivity_settings_question_message_alt,
                    R.string.yes,
                    R.string.no
                )
                // Apart from their texts, 113 here and 112 in showConnectivityDialogD are the only
                // differences in how the two question dialogs are built.
                val dialog = QuestionDialogFragment.newInstance(113L, params, false)

                // No commit is made in this method; the open transaction goes to the helper
                // together with the dialog.
                BindingHelpers.addQuestionDialog(QuestionDialogFragment.Companion, this, dialog)
            }
        }
    }

    override fun showConnectivityDialogD() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val params = QuestionDataModel(
                    R.string.cp_connectivity_settings_question_title,
                    R.string.cp_connectivity_settings_question_message,
                    R.string.yes,
                    R.string.no
                )
                val dialog = QuestionDialogFragment.newInstance(112L, params, false)

                BindingHelpers.addQuestionDialog(QuestionDialogFragment.Companion, this, dialog)
            }
        }
    }


    override fun showConnectivityDialogE() {
        if (fragment.isAdded) {
            fragment.childFragmentManager.beginTransaction().apply {
                val info = MessageDataModel(
                    message = "Connection failed! Please try again",
                )
                val dialog = AlternativeInfoDialogFragment.newInstance(info)
                add(dialog, QuestionDialogFragment.Companion.getClassName())
                commitAllowingStateLoss()
            }
        }
    }
}
