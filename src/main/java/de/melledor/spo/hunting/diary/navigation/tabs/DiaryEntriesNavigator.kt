/*
 * Carries out the navigation requests of the diary entries list. Dialogs for the register
 * reminder, the delete question and the rating are shown through the fragment's child fragment
 * manager, so they belong to that fragment. Screens that report back are started with
 * startActivityForResult from the fragment itself: the filter under 101, groups for diary under
 * 670 and the sign-up web view under 504. Opening an entry and going back are forwarded to the
 * main diary navigator.
 */
package de.melledor.spo.hunting.diary.navigation.tabs

import android.content.Intent
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.dashboard.dialogs.RegisterReminderDialogFragment
import de.melledor.spo.hunting.dashboard.dialogs.models.RegisterReminderModel
import de.melledor.spo.hunting.databinding.BindingHelpers
import de.melledor.spo.hunting.diary.activities.DiaryFilterActivity
import de.melledor.spo.hunting.diary.activities.DiaryGroupsForDiaryActivity
import de.melledor.spo.hunting.diary.fragments.tabs.DiaryEntriesFragment
import de.melledor.spo.hunting.diary.models.IDiaryEntryModel
import de.melledor.spo.hunting.diary.navigation.IDiaryMainNavigator
import de.melledor.spo.hunting.login.activities.WebViewActivity
import de.melledor.spo.hunting.rating.dialogs.RatingDialogFragment
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.helpers.BundleHelper

class DiaryEntriesNavigator(private val fragment: DiaryEntriesFragment, private val diaryTabsNavigator: IDiaryMainNavigator) : IDiaryEntriesNavigator {
    override fun showRegisterReminder(model: RegisterReminderModel) {
        RegisterReminderDialogFragment.newInstance(model).show(fragment.childFragmentManager, RegisterReminderDialogFragment.TAG)
    }
    override fun showDeleteConfirmation() {
        // The child fragment manager is only usable while the fragment is attached, so when it is
        // not, no confirmation is shown at all.
        if (fragment.isAdded) {
            val transaction = fragment.childFragmentManager.beginTransaction()
            val model = QuestionDataModel(R.string.dialog_attention_title, R.string.dialog_are_you_sure, R.string.yes, R.string.no)
            // The question dialog carries DiaryEntriesFragment.ITEM_ID as its request code.
            val requestCode = DiaryEntriesFragment.ITEM_ID
            BindingHelpers.addQuestionDialog(QuestionDialogFragment.Companion, transaction, QuestionDialogFragment.newInstance(requestCode, model, false))
        }
    }

    override fun showRating() {
        RatingDialogFragment().show(fragment.childFragmentManager, RatingDialogFragment.TAG)
    }

    override fun openEntry(data: IDiaryEntryModel) = diaryTabsNavigator.openEntry(data)
    override fun openFilter() {
        val activity = Intent(fragment.context, DiaryFilterActivity::class.java)

        fragment.startActivityForResult(activity, 101)
    }

    override fun navigateBack() = diaryTabsNavigator.navigateBack()

    override fun openGroupsForDiary() {
        // An empty list is passed as the initial content of the groups screen.
        fragment.startActivityForResult(DiaryGroupsForDiaryActivity.newIntent(fragment.requireContext(), listOf()), 670)
    }

    override fun openSignUp() {
        val intent = Intent(fragment.context, WebViewActivity::class.java)
        BundleHelper.putIntoIntent(intent, WebViewActivity.WebViewRequestURLType.SignUp)
        fragment.startActivityForResult(intent, 504)
        // This is called right after the web view is started, so the new screen slides up while
        // the current one stays in place.
        fragment.requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }
}
