/*
 * Dialog that puts a voting question to the user. The question arrives as a Serializable in the
 * fragment arguments under questionArgKey. initData gives that question to the view model,
 * registers the dialog as its handler and subscribes to vote results, which are sent on to the
 * listener before the dialog closes. Skip runs submitCommand, remind-later runs cancelCommand, and
 * every path logs an analytics event and dismisses the dialog.
 */
package de.melledor.spo.hunting.voting.dialogs

import android.os.Bundle
import dagger.android.support.AndroidSupportInjection
import de.melledor.spo.hunting.core.dialogs.BaseDialogFragment
import de.melledor.spo.hunting.core.extensions.getClassName
import de.melledor.spo.hunting.domain.models.analytics.events.VotingEvent
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionModel
import de.melledor.spo.hunting.domain.providers.IAnalyticsProvider
import de.melledor.spo.hunting.R
import de.melledor.spo.hunting.voting.databinding.DialogVotingQuestionBinding
import de.melledor.spo.hunting.voting.viewmodels.VotingQuestionDialogViewModel
import javax.inject.Inject

class VotingQuestionDialog : BaseDialogFragment<DialogVotingQuestionBinding>(), VotingQuestionDialogViewModel.Handler {

    @Inject
    lateinit var viewModel: VotingQuestionDialogViewModel

    @Inject
    lateinit var analyticsProvider: IAnalyticsProvider

    /**
     * This must be set by the creator before a vote result arrives. Reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: VotingListener

    override fun getLayoutId() = R.layout.dialog_voting_question

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModel and analyticsProvider exist
        // before the base lifecycle and the Presented event below use them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        analyticsProvider.trackEventWithParams(VotingEvent.Presented)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
    }

    override fun initData() {
        val question = getQuestion()

        // With no question argument, the view model gets no model or handler and nothing
        // subscribes, so votes never reach the listener.
        if (question != null) {
            viewModel.model = question
            viewModel.handler = this

            // A result of false and an error are both reported as onVoteFailed, and both close the
            // dialog.
            viewModel.voteCommand.results.subscribe(
                { accepted ->
                    if (accepted) listener.onVoteSucceeded() else listener.onVoteFailed()
                    dismiss()
                },
                { _ ->
                    listener.onVoteFailed()
                    dismiss()
                }
            )
        }
    }

    override fun onVoteSelected(id: Long) {
        analyticsProvider.trackEventWithParams(VotingEvent.Voted)
        // The dialog is not dismissed here; it closes in the result subscriber set up in initData.
        viewModel.voteCommand.execute(id)
    }

    override fun onDismiss() {
        analyticsProvider.trackEventWithParams(VotingEvent.Skip)
        getQuestion()?.let {
            viewModel.submitCommand.execute(it.id)
        }
        dismiss()
    }

    override fun onConfirm() {
        analyticsProvider.trackEventWithParams(VotingEvent.RemindLater)
        getQuestion()?.let {
            viewModel.cancelCommand.execute(it.id)
        }
        dismiss()
    }

    interface VotingListener {

        fun onVoteSucceeded()

        fun onVoteFailed()
    }

    /**
     * The nullable cast yields null when arguments or the key are missing, but throws
     * ClassCastException if the stored value has another type.
     */
    fun getQuestion() = arguments?.getSerializable(questionArgKey) as VotingQuestionModel?

    companion object {
        val questionArgKey: String = getClassName() + ".data"
    }
}
