/*
 * Opens the yes/no question about deleting the selected friends, as a child dialog of
 * FriendsEditFragment.
 */
package de.melledor.spo.hunting.profile.tabs.friends.navigation

import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.profile.tabs.friends.fragments.FriendsEditFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment

class FriendsEditNavigator(val fragment: FriendsEditFragment) : IFriendsEditNavigator {

    override fun showConfirmDialog(requestCode: Long) {
        // A dialog needs an attached fragment and its child manager, so a detached fragment shows
        // nothing.
        if (!fragment.isAdded) return
        val data = QuestionDataModel(
            R.string.friends_delete_question_title,
            R.string.friends_delete_question_message,
            R.string.yes,
            R.string.no
        )
        // Shown on the child manager, so the answer goes back to the fragment with the same
        // requestCode.
        QuestionDialogFragment.newInstance(requestCode, data, false)
            .show(fragment.childFragmentManager, QuestionDialogFragment.getClassName())
    }
}
