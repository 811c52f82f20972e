/*
 * Handles navigation for the shared entries screen: it shows a question dialog inside the fragment
 * it was built with, and hands going back and opening a hunting ground to the root navigator.
 */
package de.melledor.spo.hunting.selteria.presentation.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.selteria.domain.models.HuntingGroundModel
import de.melledor.spo.hunting.selteria.presentation.ui.maintabs.HuntingGroundSharedEntriesFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import java.lang.ref.WeakReference

internal class HuntingGroundSharedEntriesNavigator(
    private val rootNavigator: ISelteRiaNavigator,
    fragment: HuntingGroundSharedEntriesFragment,
) :
    IHuntingGroundSharedEntriesNavigator {

    /**
     * Held weakly so this navigator does not keep a destroyed fragment from being collected; get()
     * then returns null and the dialog request is dropped.
     */
    private val fragmentRef = WeakReference(fragment)

    override fun showQuestionDialog() {
        val fragment = fragmentRef.get() ?: return

        // Skips a detached fragment, because its child fragment manager cannot be used unless the
        // fragment is added.
        if (!fragment.isAdded) {
            return
        }

        val fm = fragment.childFragmentManager

        val ft = fm.beginTransaction()

        val questionDialog =
            QuestionDialogFragment.newInstance(
                2,
                QuestionDataModel(R.string.hunting_ground_shared_question_title, R.string.hunting_ground_shared_question_message, R.string.hunting_ground_shared_question_positive, R.string.hunting_ground_shared_question_negative),
                false
            )
        ft.add(questionDialog, questionDialog.getClassName())
        // Commits even after the state has been saved, instead of throwing, so the dialog may not
        // survive a state restore.
        ft.commitAllowingStateLoss()
    }

    override fun navigateBack() {
        rootNavigator.navigateBack()
    }

    override fun openHuntingGround(model: HuntingGroundModel) {
        // Always opens the ground with edit set to false.
        rootNavigator.openHuntingGround(huntingGroundModel = model, edit = false)
    }
}
