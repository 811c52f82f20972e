/*
 * Shows the livestream screen's dialogs and closes the screen for the injected fragment. Every
 * dialog goes on that fragment's child fragment manager, so the dialogs belong to it. The
 * connection dialog reports back to the fragment through its callback. The demo notice is shown
 * only while the fragment is added, and the snapshot question is dropped once state is saved.
 * Closing runs the caller's callback and then finishes the host activity.
 */
package de.melledor.spo.hunting.connectivity.navigators.overview.sentosa.navigator

import androidx.fragment.app.commit

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.connectivity.dialogs.CPDemoNoticeFragment
import de.melledor.spo.hunting.connectivity.fragments.overview.sentosa.livestream.CPSentosaLivestreamBaseFragment
import de.melledor.spo.hunting.connectivity.models.shared.enums.ConnectedProductDemoType
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

import javax.inject.Inject

class CPSentosaLivestreamNavigator @Inject constructor(
    private val fragment: CPSentosaLivestreamBaseFragment
) : ICPSentosaLivestreamNavigator {

    override fun showConnectionPopup() {
        AlternativeInfoDialogFragment
            .newInstance(
                MessageDataModel(
                    title = fragment.resources.getString(R.string.live_status_connection_popup_title),
                    message = fragment.resources.getString(R.string.live_status_connection_popup_message)
                )
            )
            .apply {
                // The dialog's result goes back to the fragment itself.
                callback = fragment
                show(fragment.childFragmentManager, getClassName())
            }
    }

    override fun showDemoNotice() {
        // Reading childFragmentManager on a fragment that is not attached throws, so the notice is
        // skipped then.
        if (fragment.isAdded) {
            fragment.childFragmentManager.commit {
                CPDemoNoticeFragment
                    .newInstance(ConnectedProductDemoType.Sentosa)
                    .show(fragment.childFragmentManager, CPDemoNoticeFragment.Companion.getClassName())
            }
        }
    }

    override fun showQuestionDialog() {
        // Showing a dialog after state is saved would make its commit throw, so the request is
        // silently dropped.
        if (fragment.isStateSaved) {
            return
        }

        val dataModel = QuestionDataModel(
            titleRes = R.string.live_status_snapshot_popup_title,
            messageRes = R.string.live_status_snapshot_popup_text,
            imageSubtitleRes = R.string.live_status_snapshot_popup_yes,
            buttonTextRes = R.string.live_status_snapshot_popup_no
        )

        QuestionDialogFragment
            .newInstance(111L, dataModel, true)
            .show(fragment.childFragmentManager, QuestionDialogFragment.Companion.getClassName())
    }

    /**
     * The callback runs before finish, while the activity still exists. If the fragment is
     * detached, activity is null, so only the callback runs.
     */
    override fun navigateClose(onCloseCallback: () -> Unit) {
        onCloseCallback.invoke()
        fragment.activity?.finish()
    }
}
