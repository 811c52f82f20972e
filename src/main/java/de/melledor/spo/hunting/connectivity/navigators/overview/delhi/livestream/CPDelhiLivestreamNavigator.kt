/*
 * Shows, dismisses and closes the dialogs of the livestream screen through the child fragment
 * manager of the injected fragment. Both shown dialogs register under the QuestionDialogFragment
 * class-name tag, which is the tag dismissQuestionDialog looks up.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.delhi.livestream

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.delhi.lifestream.CPDelhiLivestreamBaseFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import javax.inject.Inject

class CPDelhiLivestreamNavigator @Inject constructor(
    private val fragment: CPDelhiLivestreamBaseFragment,
) : ICPDelhiLivestreamNavigator {

    override fun dismissQuestionDialog() {
        // The lookup uses that shared tag, so it can hit the failure alert as well as the question
        // dialog. When nothing matches, the safe cast leaves null and nothing is dismissed.
        val questionDialog = fragment.childFragmentManager.findFragmentByTag(QuestionDialogFragment.Companion.getClassName()) as? DialogFragment
        questionDialog?.dismiss()
    }

    override fun showFailureAlert() {
        // DialogFragment.show commits a plain transaction, which throws once state is saved, so in
        // that case the dialog is silently skipped.
        if (!fragment.isStateSaved) {
            val info = MessageDataModel(
                message = fragment.getString(R.string.cp_password_changed_title),
                iconRes = R.string.ok,
                requestCode = 222,
            )
            InfoDialogFragment.newInstance(info).show(fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName())
        }
    }

    override fun showQuestionDialog() {
        if (!fragment.isStateSaved) {
            val request = QuestionDialogFragment.newInstance(
                111L,
                QuestionDataModel(
                    R.string.cp_livestream_question_title,
                    R.string.cp_livestream_question_message,
                    R.string.ok,
                    R.string.cancel),
                true)

            request.show(fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName())
        }
    }

    override fun navigateClose(onCloseCallback: () -> Unit) {
        // The callback runs before finish, and it runs even when the fragment has no activity.
        onCloseCallback.invoke()
        fragment.activity?.finish()
    }
}
