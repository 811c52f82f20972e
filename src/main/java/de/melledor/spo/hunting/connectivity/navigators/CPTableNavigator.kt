/*
 * Handles navigation for the connected-product table screen. It forwards step, back and home
 * requests to the shared root navigator and opens a disconnect confirmation dialog on top of the
 * table fragment.
 */
package de.melledor.spo.hunting.connectivity.navigators

import de.melledor.spo.hunting.R

import de.melledor.spo.hunting.connectivity.fragments.CPTableFragment
import de.melledor.spo.hunting.databinding.addQuestionDialog
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPTableNavigator(fragment: CPTableFragment, root: ICPRootNavigator): ICPTableNavigator {

    val fragment = fragment
    val rootNavigator = root

    override fun navigateToStep()  {
        // Moving to the steps always opens the root's first page, index 0.
        rootNavigator.showPage(0)
    }

    override fun navigateBack() {
        rootNavigator.navigateBack()
    }


    override fun navigateToHome() {
        rootNavigator.navigateToHome()
    }

    override fun showQuestionDialog() {
        // childFragmentManager throws IllegalStateException on a fragment that is not attached, so
        // the dialog is skipped rather than shown once the fragment has left its host.
        if (fragment.isAdded) {
            QuestionDialogFragment.addQuestionDialog(
                fragment.childFragmentManager.beginTransaction(),
                QuestionDialogFragment.newInstance(
                    1L,
                    QuestionDataModel(
                        R.string.dialog_attention_title, R.string.dialog_are_you_sure, R.string.cp_confirm_header_disconnect, R.string.cp_confirm_button_disconnect
                    ),
                    false
                )
            )
        }
    }

}
