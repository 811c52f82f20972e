package de.melledor.spo.hunting.voting.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionModel
import de.melledor.spo.hunting.domain.services.IVotingService
import de.melledor.spo.hunting.domain.settings.IVotingSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import javax.inject.Inject

class VotingQuestionDialogViewModel @Inject constructor(
    private val votingService: IVotingService,
    private val votingSettings: IVotingSettings)
{
    interface Handler {
        fun onDismiss()
        fun onConfirm()
        fun onVoteSelected(voteId: Long)
    }

    var handler: Handler? = null

    val isExecuting = ObservableBoolean(false)
    val questionId = ObservableLong()

    lateinit var model: VotingQuestionModel

    /**
     * Sends the vote for the current question, so model must be assigned before execute, or the
     * lateinit access throws. Only a true result records the vote locally.
     */
    val voteCommand = RxCommand<Long, Boolean>(fun (voteId:Long): Observable<Boolean> {
        return votingService
            .submitVote(questionId.get(), voteId, model.notification?.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A false result leaves the model unchanged. This runs on the main thread because
                // of the observeOn above.
                if (it)
                    model.addVote(voteId)
            }
            .map { it }
    })

    val submitCommand = RxCommand<Long, Unit>(fun (@Suppress("UNUSED_PARAMETER") arg:Long): Observable<Unit> {
        return votingService
            .submitVotingCompleted(questionId.get(), model.notification?.id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only a question opened from a notification with an id has a stored entry to
                // drop. Otherwise the cleanup is skipped.
                if (model.notification?.id != null) {
                    votingSettings.notifications.removeVoting(model.notification!!.id!!, model.notification!!.mainId)
                }
            }
            .map { }
    })

    val cancelCommand = RxCommand<Long, Unit>(fun (@Suppress("UNUSED_PARAMETER") arg:Long): Observable<Unit> {
        // Cancelling never calls the service. It only drops the stored notification entry.
        return Observable.just(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (model.notification?.id != null) {
                    votingSettings.notifications.removeVoting(model.notification!!.id!!, model.notification!!.mainId)
                }
            }
    })

    init {
        // isExecuting follows voteCommand alone. Submit and cancel never toggle it.
        voteCommand.states.subscribe(Consumer { isExecuting.set(it == ActionState.Executing) })
    }
}
