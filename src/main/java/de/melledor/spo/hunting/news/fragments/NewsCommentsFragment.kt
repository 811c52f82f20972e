/*
 * Shows the comments of one news item and lets the user add a comment. The news item arrives as
 * JSON in the arguments and is handed to the view model's loadCommand; the comment list, the draft
 * text and the send command all live in the injected NewsCommentsViewModel. The view model's user
 * info is written into the saved-state bundle as JSON and read back in onCreate. Back presses are
 * always consumed here and end in navigator.popBackStackAndReload, preceded by a question dialog
 * when a draft is pending.
 */
package de.melledor.spo.hunting.news.fragments

import android.accounts.NetworkErrorException
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.core.extensions.getFieldValue
import de.melledor.spo.hunting.core.extensions.setFieldValue
import de.melledor.spo.hunting.databinding.FragmentNewsCommentBinding
import de.melledor.spo.hunting.domain.extensions.addToDisposeBag
import de.melledor.spo.hunting.news.adapters.NewsCommentsAdapter
import de.melledor.spo.hunting.news.models.NewsFeedModel
import de.melledor.spo.hunting.news.navigators.INewsCommentNavigator
import de.melledor.spo.hunting.news.viewmodels.NewsCommentsViewModel
import de.melledor.spo.hunting.shared.callbacks.OnBackPressedListener
import de.melledor.spo.hunting.shared.common.exceptions.ValidationException
import de.melledor.spo.hunting.shared.dialogs.DoubleAnswerQuestionDialogCallback
import de.melledor.spo.hunting.shared.extensions.GsonFactory
import de.melledor.spo.hunting.shared.fragments.BaseFragment
import de.melledor.spo.hunting.shared.models.UserInfoModel
import javax.inject.Inject

class NewsCommentsFragment: BaseFragment<FragmentNewsCommentBinding>(),
    DoubleAnswerQuestionDialogCallback,
    OnBackPressedListener {

    companion object {
        /**
         * Arguments key holding the NewsFeedModel as JSON; onViewCreated reads it, and a missing
         * or unparsable value is passed on as null.
         */
        val NEWS_MODEL_KEY = getClassName() + ".newsModel"
    }

    @Inject
    lateinit var viewModel: NewsCommentsViewModel

    @Inject
    lateinit var navigator: INewsCommentNavigator

    override fun getLayoutResId() = R.layout.fragment_news_comment

    override fun getToolbarTitle(): String? {
        return getString(R.string.Title_Comments)
    }

    override fun onAttach(context: Context) {
        // Injection has to happen before onCreate, because onCreate already reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            setHasOptionsMenu(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeHomeIcon(true, false)
        // The view model goes into destroyDisposables, while the subscriptions made in
        // onViewCreated go into viewDisposables.
        viewModel.addToDisposeBag(destroyDisposables)

        // Restore the user info saved in onSaveInstanceState; unreadable JSON yields null
        if (savedInstanceState != null) {
            viewModel.userInfo.setFieldValue(
                savedInstanceState.getString("CommentsState")?.let { userState ->
                    try {
                        GsonFactory.gson.fromJson(userState, UserInfoModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
            )
        }
    }

    /**
     * Writes whatever userInfo holds, even null, under "CommentsState", the same key onCreate
     * reads; if the two keys differ, the restore finds nothing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val comments = viewModel.userInfo.getFieldValue()
        val commentsState = GsonFactory.gson.toJson(comments, UserInfoModel::class.java)

        outState.putString("CommentsState", commentsState)

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The adapter gets the view model's comments collection itself, and
        // ScrollToLastCommentRunnable reads lastIndex from that same collection.
        binding.recyclerView.adapter = NewsCommentsAdapter(viewModel.comments)
        binding.recyclerView.isNestedScrollingEnabled = false

        viewModel.sendCommentCommand.results.subscribe {
            hideKeyboard()
            // Posted to the main looper 500 ms later; the runnable keeps a reference to this
            // fragment and reads binding only when it runs.
            Handler(Looper.getMainLooper()).postDelayed(ScrollToLastCommentRunnable(this), 500)
        }.addToDisposeBag(viewDisposables)

        // ValidationException marks the input field, NetworkErrorException opens the navigator's
        // error dialog, and any other error shows a generic snackbar.
        viewModel.sendCommentCommand.errors.subscribe { error ->
            when (error) {
                is ValidationException -> binding.addCommentsBinding.commentInput.error = getString(R.string.Error_AddCommentsValidationError)
                is NetworkErrorException -> navigator.showErrorDialog()
                else -> showSnackbar(getString(R.string.Error_UnknownError))
            }
        }.addToDisposeBag(viewDisposables)

        // Runs on each view creation, with null when the arguments are missing or the JSON fails
        // to parse.
        viewModel.loadCommand.execute(
            arguments?.getString(NEWS_MODEL_KEY)?.let { json ->
                try {
                    GsonFactory.gson.fromJson(json, NewsFeedModel::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        )

        binding.root.setOnClickListener(NewsCommentsClickListener(this))
    }

    override fun onDismissed(id: Long) {
    }

    /**
     * The dialog id is ignored; the draft is cleared first, then the screen is left, reporting
     * commentsAdded.
     */
    override fun onConfirmed(id: Long) {
        viewModel.commentText.set(null)
        navigator.popBackStackAndReload(viewModel.commentsAdded)
    }

    /**
     * Always returns true, so the back press is handled entirely here. A non-blank draft opens the
     * question dialog instead of leaving, and onConfirmed does the same pop after clearing the
     * draft.
     */
    override fun handleBackPressed(): Boolean {
        if (!viewModel.commentText.getFieldValue().isNullOrBlank()) {
            navigator.showQuestionDialog()
        } else {
            navigator.popBackStackAndReload(viewModel.commentsAdded)
        }

        return true
    }
}
