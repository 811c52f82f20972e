/*
 * Drives the dialogs and the closing of a livestream fragment. Every dialog is shown on the
 * fragment's childFragmentManager. Guards on isStateSaved or isAdded skip a dialog when the
 * fragment cannot host it. navigateClose runs the caller's callback and then finishes the hosting
 * activity. dismissQuestionDialog finds the open dialog by its class-name tag.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.dti4.livestream

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.dti4.livestream.CPDti4LivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPDti4LivestreamFragmentNavigator(val fragment: CPDti4LivestreamBaseFragment) :
    ICPDti4LivestreamFragmentNavigator {
    /**
     * The callback runs first, while the activity is still alive; a fragment that is already
     * detached has a null activity, so nothing is finished.
     */
    override fun navigateClose(onCloseCallback: () -> Unit) {
        onCloseCallback.invoke()
        fragment.activity?.finish()
    }

    override fun dismissQuestionDialog() {
        // showActionFailedAlert also uses the QuestionDialogFragment tag, so this lookup can find
        // that info dialog as well; the safe cast leaves nothing to dismiss when no DialogFragment
        // carries the tag.
        val dialogFragment =
            fragment.childFragmentManager.findFragmentByTag(QuestionDialogFragment.Companion.getClassName()) as? DialogFragment
        dialogFragment?.dismiss()
    }

    override fun showActionFailedAlert() {
        // DialogFragment.show commits a normal transaction, which throws once state has been
        // saved; the alert is dropped instead.
        if (fragment.isStateSaved) {
            return
        }

        InfoDialogFragment.newInstance(
            MessageDataModel(
                message = fragment.getString(R.string.cp_change_password_title),
                iconRes = R.string.ok,
                requestCode = 222L,
            )
        ).show(
            fragment.childFragmentManager,
            QuestionDialogFragment.Companion.getClassName()
        )
    }

    override fun showDemoNotice() {
        // A fragment that is not added has no usable childFragmentManager, so the notice is
        // skipped.
        if (!fragment.isAdded) {
            return
        }

        fragment.childFragmentManager.beginTransaction().run {
            // The Dti4 demo type is passed so that the notice dialog is created for this product
            // family.
            val demoFragment = CPDemoNoticeFragment.newInstance(ConnectedProductDemoType.Dti4)
            demoFragment.show(fragment.childFragmentManager, CPDemoNoticeFragment.Companion.getClassName())
            commitAllowingStateLoss()
        }
    }

    override fun showQuestionDialog() {
        if (fragment.isStateSaved) {
            return
        }

        // dialogTagId (111L) is the request id the dialog is created with, so its answer can be
        // matched to this question.
        QuestionDialogFragment.newInstance(
            dialogTagId,
            QuestionDataModel(
                R.string.cp_dti4_livestream_question_message,
                R.string.cp_dti4_livestream_question_title,
                R.string.ok,
                R.string.cancel
            ),
            true
        ).show(fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName())
    }

    companion object {
        private const val dialogTagId = 111L
    }

}
