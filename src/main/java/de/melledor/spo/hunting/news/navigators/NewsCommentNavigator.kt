/*
 * Carries out comment-screen navigation for a NewsCommentsFragment held through a weak reference,
 * so each call is dropped once the fragment is gone. It shows a sharing question dialog and a
 * deleted-comment info dialog in the fragment's child fragment manager. On leaving, it pops the
 * parent's back stack and, if asked, runs the load command of the news table that is then first in
 * that manager. The pop must finish before the table is looked up, which is why the immediate
 * variant is used.
 */
package de.melledor.spo.hunting.news.navigators

import androidx.fragment.app.FragmentTransaction
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.className
import de.melledor.spo.hunting.news.fragments.NewsCommentsFragment
import de.melledor.spo.hunting.news.fragments.NewsTableFragment
import de.melledor.spo.hunting.shared.dialogs.AlternativeInfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.InfoDialogFragment
import de.melledor.spo.hunting.shared.dialogs.MessageDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDataModel
import de.melledor.spo.hunting.shared.dialogs.QuestionDialogFragment
import de.melledor.spo.hunting.shared.extensions.executeCommand
import java.lang.ref.WeakReference

class NewsCommentNavigator(
        fragment: NewsCommentsFragment
) : INewsCommentNavigator {
    private val fragmentRef = WeakReference<NewsCommentsFragment?>(fragment)

    override fun showQuestionDialog() {
        fragmentRef.get()?.let { fragment ->
            if (fragment.isAdded) {
                val fragmentManager = fragment.childFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                // Title, message, accept and deny labels, all given as string resource ids.
                val model = QuestionDataModel(
                        R.string.sharing_question_title,
                        R.string.sharing_question_message,
                        R.string.sharing_accept,
                        R.string.sharing_deny
                )

                val questionFragment = QuestionDialogFragment.newInstance(666, model, false)
                // Uses the same tag as the error dialog shown by showErrorDialog.
                transaction.add(questionFragment, InfoDialogFragment.className)
                transaction.commit()
            }
        }
    }

    override fun popBackStackAndReload(reload: Boolean) {
        fragmentRef.get()?.let { fragment ->
            fragment.parentFragment?.let {
                // This is the manager that holds the comments fragment. popBackStackImmediate runs
                // synchronously, so fragments already reflects the state after the pop when the
                // table is read.
                it.childFragmentManager.let { manager ->
                    manager.popBackStackImmediate()
                    if(reload) {
                        // Only the first fragment in the manager is checked; if it is not a
                        // NewsTableFragment, or its viewModel or loadCommand is null, no reload
                        // happens.
                        val table = manager.fragments.firstOrNull() as? NewsTableFragment
                        table?.viewModel?.loadCommand?.executeCommand()
                    }
                }
            }
        }
    }

    override fun showErrorDialog() {
        // The message is resolved only while attached, because getString needs a context; a
        // detached or collected fragment yields null and no dialog is shown.
        fragmentRef.get()?.takeIf { it.isAdded }?.getString(R.string.news_comment_deleted)?.let {
            val text = MessageDataModel(title = null, message = it)

            // Attachment is checked again before the child fragment manager is taken.
            fragmentRef.get()?.takeIf { it.isAdded }?.childFragmentManager?.let { manager ->
                val dialog = AlternativeInfoDialogFragment.newInstance(text)

                dialog.show(manager, InfoDialogFragment.className)
            }
        }
    }
}
