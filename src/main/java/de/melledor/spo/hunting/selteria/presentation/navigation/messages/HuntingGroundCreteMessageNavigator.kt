/*
 * Opens a confirmation dialog over the create-message screen. The screen's fragment is held only
 * through a weak reference, so the call does nothing once that fragment has been collected or is
 * no longer added. The dialog is placed in the fragment's child fragment manager, so it belongs to
 * that screen.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation.messages

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.presentation.ui.messages.HuntingGroundCreateMessageFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

import java.lang.ref.WeakReference

class HuntingGroundCreteMessageNavigator(fragment: HuntingGroundCreateMessageFragment): IHuntingGroundCreateMessageNavigator {

    private val fragmentRef = WeakReference(fragment)

    override fun showQuestionDialog() {
        fragmentRef.get()?.run {
            // Skipping detached fragments matters because reading childFragmentManager on a
            // fragment with no host throws an IllegalStateException.
            if (isAdded) {
                childFragmentManager.beginTransaction().apply {

                    val fragment = QuestionDialogFragment.newInstance(
                        requestCode = 2L,
                        QuestionDataModel(
                            titleRes = R.string.hunting_grounds_message_create_title,
                            messageRes = R.string.hunting_grounds_message_create_dialog_text,
                            imageSubtitleRes = R.string.hunting_grounds_message_create_dialog_positive,
                            buttonTextRes = R.string.hunting_grounds_message_create_dialog_negative
                        ),
                        false
                    )

                    // Added without a container id, so the dialog shows as its own window instead
                    // of being placed into a view.
                    add(fragment, InfoDialogFragment.getClassName())
                    commit()
                }
            }
        }
    }
}
