package de.melledor.spo.hunting.connectivity.navigators.overview.singapur.livestream

import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.singapur.livestream.CPSingapurLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class CPSingapurLivestreamFragmentNavigator constructor(
    val fragment: CPSingapurLivestreamBaseFragment
) : ICPSingapurLivestreamFragmentNavigator {

    override fun dismissQuestionDialog() {
        ( fragment.childFragmentManager.findFragmentByTag(
            QuestionDialogFragment.getClassName()
        ) as? DialogFragment )?.dismiss()
    }

    /**
     * Returns early once state is saved, because DialogFragment.show commits a transaction and
     * committing after onSaveInstanceState throws IllegalStateException.
     */
    override fun showInfoDialog() {
        if( fragment.isStateSaved ) {
            return
        }
        // Request code 222 tells this dialog's result apart from the 111 used by the question
        // dialog.
        val modalInfoData = MessageDataModel(
            message = fragment.getString( R.string.cp_password_changed_title ),
            iconRes = R.string.ok,
            requestCode = 222L
        )
        // shown under the question dialog's tag, so dismissQuestionDialog() also closes it
        InfoDialogFragment
            .newInstance( modalInfoData )
            .show( fragment.childFragmentManager, QuestionDialogFragment.getClassName() )
    }

    override fun showDemoNotice() {
        // Checks isAdded rather than isStateSaved; childFragmentManager is only usable while the
        // fragment is attached.
        if( !fragment.isAdded ) {
            return
        }
        val childFragmentManager = fragment.childFragmentManager.beginTransaction()
        CPDemoNoticeFragment
            .newInstance( ConnectedProductDemoType.Singapur )
            .show( fragment.childFragmentManager, CPDemoNoticeFragment.getClassName() )
        childFragmentManager.commit()
    }

    /**
     * Shows a modal question dialog; the answer comes back under request code 111.
     */
    override fun showQuestionDialog() {
        if( fragment.isStateSaved ) {
            return
        }
        val modalInfoData = QuestionDataModel(
            titleRes = R.string.cp_livestream_question_title,
            messageRes = R.string.cp_livestream_question_message,
            imageSubtitleRes = R.string.ok,
            buttonTextRes = R.string.cancel
        )
        QuestionDialogFragment
            .newInstance( 111L, modalInfoData, true )
            .show( fragment.childFragmentManager, QuestionDialogFragment.getClassName() )
    }

    override fun navigateClose( onCloseCallback: () -> Unit ) {
        // The callback runs before finish(), while the fragment is still attached; if the fragment
        // is detached, activity is null and only the callback runs.
        onCloseCallback()
        fragment.activity?.finish()
    }
}
