/*
 * Carries out close and dialog requests for a livestream fragment, working through that fragment's
 * child fragment manager. Closing runs the caller's callback and then finishes the hosting
 * activity. Both show methods return early once the fragment's state has been saved. The question
 * dialog is added under a tag built from QuestionDialogFragment's class name, and
 * dismissQuestionDialog finds it by that same tag.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.tokio.livestream

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.fragments.overview.tokio.livestream.CPTokioLivestreamBaseFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

internal class CPTokioLivestreamFragmentNavigator(
    private val fragment: CPTokioLivestreamBaseFragment
) : ICPTokioLivestreamFragmentNavigator {

    override fun navigateClose(onCloseCallback: () -> Unit) {
        // The callback runs before the finish call. If the fragment is detached, activity is null,
        // so only the callback runs.
        onCloseCallback.invoke()
        fragment.activity?.finish()
    }

    override fun showErrorDialog() {

        // DialogFragment.show commits a normal transaction, which throws after state is saved, so
        // the dialog is skipped instead.
        if (fragment.isStateSaved) {
            return
        }

        val dataModel = MessageDataModel(
            message = fragment.getString(R.string.cp_change_password_title),
            iconRes = R.string.ok,
            requestCode = 222L
        )
        // The info dialog is shown under the same class-name tag as the question dialog, not under
        // a tag of its own.
        InfoDialogFragment.newInstance(dataModel)
            .show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    override fun showQuestionDialog() {

        if (fragment.isStateSaved) {
            return
        }

        val dataModel = QuestionDataModel(
            titleRes = R.string.cp_tokio_livestream_title,
            messageRes = R.string.cp_tokio_livestream_message,
            imageSubtitleRes = R.string.ok,
            buttonTextRes = R.string.cancel
        )
        QuestionDialogFragment.newInstance(
            requestCode = 111L,
            data = dataModel,
            alternativeLayout = true
        ).show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }

    /**
     * Does nothing when no fragment carries the tag or when it is not a DialogFragment, so it can
     * be called whether or not a dialog is open.
     */
    override fun dismissQuestionDialog() {
        (fragment.childFragmentManager.findFragmentByTag(
            QuestionDialogFragment.getClassName()
        ) as? DialogFragment)?.dismiss()
    }

    companion object
}
