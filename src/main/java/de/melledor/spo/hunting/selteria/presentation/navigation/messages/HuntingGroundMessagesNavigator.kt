/*
 * Handles navigation for the messages list of one hunting ground. It shows its own confirmation
 * dialog as a child of the list fragment. Create-message and offline-error requests are forwarded
 * to the board navigator, which owns the shared frame where the create form is placed. The board
 * navigator is held strongly, while the list fragment is held only weakly.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation.messages

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundMessagesFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.models.UserInfoModel

import java.lang.ref.WeakReference

class HuntingGroundMessagesNavigator(fragment: HuntingGroundMessagesFragment, rootNavigator: IHuntingGroundMessageBoardNavigator): IHuntingGroundMessagesNavigator {

    /**
     * Held strongly, so forwarding still works after the list fragment is gone, provided the board
     * navigator's own root fragment is still added.
     */
    private val boardNavigator = rootNavigator

    private val fragmentRef = WeakReference(fragment)

    override fun showQuestionDialog() {
        fragmentRef.get()?.run {
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {

                    val fragment = QuestionDialogFragment.newInstance(
                        requestCode = 2L,
                        QuestionDataModel(
                            titleRes = R.string.hunting_grounds_message_board_title,
                            messageRes = R.string.hunting_grounds_message_board_dialog_text,
                            imageSubtitleRes = R.string.hunting_grounds_message_board_dialog_positive,
                            buttonTextRes = R.string.hunting_grounds_message_board_dialog_negative
                        ),
                        false
                    )

                    // There is no container id, so the dialog appears as a window over the list
                    // rather than inside one of its views.
                    add(fragment, InfoDialogFragment.getClassName())
                    commit()
                }
            }
        }
    }

    override fun showCreateMessage(user: UserInfoModel) {
        boardNavigator.showCreateMessage(user)
    }

    override fun showOfflineError() {
        boardNavigator.showOfflineError()
    }
}
