/*
 * Turns the ballistic list screen's navigation requests into actions. The delete confirmation
 * becomes a question dialog in the list fragment's child fragment manager, and group selection
 * starts an activity for a result on that fragment. Opening a profile and the loading state are
 * passed straight on to the main navigator.
 */
package de.melledor.spo.hunting.ballistic.navigation

import de.melledor.spo.hunting.ballistic.models.BallisticGroupModel
import de.melledor.spo.hunting.ballistic.activities.BallisticGroupsForProfileActivity
import de.melledor.spo.hunting.ballistic.fragments.tabs.BallisticListFragment
import de.melledor.spo.hunting.ballistic.models.IBallisticProfileModel
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.R

internal class BallisticsListNavigator(
        private val fragment: BallisticListFragment
        , private val ballisticsMainNavigator: IBallisticMainNavigator
) : IBallisticsListNavigator {

    override fun showDeleteConfirmation() {
        // The child fragment manager is only touched while the fragment is attached; otherwise the
        // request is dropped without showing anything.
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val model = QuestionDataModel(R.string.dialog_attention_title, R.string.dialog_are_you_sure, R.string.yes, R.string.no)
            // The dialog carries CONFIRM_REQUEST_ID, defined by the list fragment, together with
            // the attention title, the are-you-sure text and the yes/no labels.
            BindingHelpers.addQuestionDialog(
                    QuestionDialogFragment,
                    transaction,
                    QuestionDialogFragment.newInstance(BallisticListFragment.CONFIRM_REQUEST_ID, model, false)
            )
        }
    }

    override fun openProfile(data: IBallisticProfileModel, animate: Boolean) {
        ballisticsMainNavigator.openProfile(data, animate)
    }
    override fun openGroupSelection(selectedGroups: ArrayList<BallisticGroupModel>) {
        // requireContext throws when the fragment has no context, so this must run while it is
        // attached; the result comes back through the fragment's onActivityResult.
        val intent = BallisticGroupsForProfileActivity.createIntent(fragment.requireContext(), selectedGroups)
        // 670: request code of the group selection result
        fragment.startActivityForResult(intent, 670)
    }

    override fun setLoading(loading: Boolean) {
        ballisticsMainNavigator.setLoading(loading)
    }
}
