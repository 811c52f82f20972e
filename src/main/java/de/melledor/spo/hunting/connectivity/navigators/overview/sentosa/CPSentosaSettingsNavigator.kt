package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa

import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.data.CPSentosaSettingsFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

import javax.inject.Inject

/**
 * Navigator for the settings screen. Each dialog goes into settingsFragment's child manager and is
 * skipped when the fragment is not added.
 */
class CPSentosaSettingsNavigator @Inject constructor(
    private val rootNavigator: ICPOverviewSentosaRootNavigator,
    private val settingsFragment: CPSentosaSettingsFragment
) : ICPSentosaSettingsNavigator {

    override fun navigateBack() {
        // The parent's child manager is the one holding settingsFragment. With no parent, nothing
        // happens.
        settingsFragment.parentFragment?.run {
            childFragmentManager.popBackStack()
        }
    }

    override fun showErrorMessage() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = MessageDataModel(message = getString(2132018871))
                    val fragment = AlternativeInfoDialogFragment.newInstance(model)
                    // There is no commit call here; the transaction is handed on together with the
                    // dialog.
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
                    val model = MessageDataModel(getString(2132018464), getString(2132018463))
                    add(AlternativeInfoDialogFragment.newInstance(model), QuestionDialogFragment.getClassName())
                }.commit()
            }
        }
    }

    override fun showFirstQuestion() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = QuestionDataModel(2132017438, 2132018034, 2132020917, 2132020469)
                    // Request code 222 marks the first question and 111 the second. Keep the two
                    // codes distinct so the answers can be told apart.
                    BindingHelpers.addQuestionDialog(QuestionDialogFragment, this, QuestionDialogFragment.newInstance(222L, model, false))
                }
            }
        }
    }

    override fun showSecondQuestion() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    val model = QuestionDataModel(2132018035, 2132018033, 2132020917, 2132020469)
                    // Same text layout as the first question, but with request code 111.
                    BindingHelpers.addQuestionDialog(QuestionDialogFragment, this, QuestionDialogFragment.newInstance(111L, model, false))
                }
            }
        }
    }

    override fun showSuccessMessage() {
        settingsFragment.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {
                    // Request code 333 tags this dialog's button result.
                    val model = MessageDataModel(message = getString(2132018390), iconRes = 2132020480, requestCode = 333L)
                    AlternativeInfoDialogFragment.newInstance(model).apply {
                        // this@run is settingsFragment. The callback is set before the add, so the
                        // button press reports back to the settings screen.
                        callback = this@run
                        add(this, AlternativeInfoDialogFragment.getClassName())
                    }
                }.commit()
            }
        }
    }
}
