/*
 * Drives the Sentosa settings screen's dialogs and back navigation through its settings fragment.
 * Most methods check that the fragment is added, then add a dialog fragment on its child fragment
 * manager. Back navigation pops the parent's back stack instead. The two question dialogs are
 * built with request codes 111 and 222 and passed, along with the open transaction, to
 * BindingHelpers. The success dialog uses request code 333 and reports to the settings fragment.
 * The injected root navigator is stored but never called here.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

import javax.inject.Inject

class CPSentosaSettingsNavigator @Inject constructor(
    private val rootNavigator: ICPOverviewSentosaRootNavigator,
    private val settingsFragment: CPSentosaSettingsFragment
) : ICPSentosaSettingsNavigator {

    /**
     * popBackStack is asynchronous, so the pop runs on the next pass of the parent's fragment
     * manager. If there is no parent, nothing happens.
     */
    override fun navigateBack() {
        settingsFragment.parentFragment?.run {
            childFragmentManager.popBackStack()
        }
    }

    override fun showErrorMessage() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = MessageDataModel(message = getString(R.string.cp_settings_saved_info))
                    val fragment = AlternativeInfoDialogFragment.newInstance(model)
                    // The tag is InfoDialogFragment's class name, so a lookup by that tag finds
                    // this alternative dialog.
                    add(fragment, InfoDialogFragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun showConnectionPopup() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = MessageDataModel(getString(R.string.cp_sentosa_settings_saved_title), getString(R.string.cp_sentosa_settings_saved_message))
                    // The tag is QuestionDialogFragment's class name, even though the dialog is an
                    // alternative info dialog.
                    add(AlternativeInfoDialogFragment.newInstance(model), QuestionDialogFragment.getClassName())
                }.commit()
            }
        }
    }

    override fun showFirstQuestion() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = QuestionDataModel(R.string.cancel, R.string.cp_connectivity_settings_question_message_alt, R.string.yes, R.string.no)
                    // The question dialog gets request code 222 and false as its last argument.
                    // Both are passed to BindingHelpers together with this transaction.
                    BindingHelpers.addQuestionDialog(QuestionDialogFragment, this, QuestionDialogFragment.newInstance(222L, model, false))
                }
            }
        }
    }

    override fun showSecondQuestion() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = QuestionDataModel(R.string.cp_connectivity_settings_question_title, R.string.cp_connectivity_settings_question_message, R.string.yes, R.string.no)
                    // Same as the first question, but with the question title and message and
                    // request code 111.
                    BindingHelpers.addQuestionDialog(QuestionDialogFragment, this, QuestionDialogFragment.newInstance(111L, model, false))
                }
            }
        }
    }

    override fun showSuccessMessage() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = MessageDataModel(message = getString(R.string.cp_sentosa_settings_message), iconRes = R.string.ok, requestCode = 333L)
                    AlternativeInfoDialogFragment.newInstance(model).apply {
                        // Makes the settings fragment the dialog's callback, so its answer goes
                        // back to that fragment under request code 333.
                        callback = this@run
                        add(this, AlternativeInfoDialogFragment.getClassName())
                    }
                }.commit()
            }
        }
    }
}
