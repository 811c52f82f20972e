/*
 * Backs a voting question dialog with three RxCommands. One sends the chosen answer for the
 * current model through the voting service, and two record a question id in the voting settings.
 * Each command delivers its result on the Android main thread, so subscribers can touch bound
 * views directly. isExecuting follows only the vote command, so the layout can show progress while
 * an answer is being sent.
 */
package de.melledor.spo.hunting.voting.viewmodels

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import de.melledor.spo.hunting.command.rx.ActionState
import de.melledor.spo.hunting.command.rx.RxCommand
import de.melledor.spo.hunting.domain.models.voting.VotingQuestionModel
import de.melledor.spo.hunting.domain.services.IVotingService
import de.melledor.spo.hunting.domain.settings.IVotingSettings
import de.melledor.spo.hunting.domain.models.voting.VotingAnswer
import io.reactivex.Single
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

    /**
     * Must be assigned before voteCommand executes, because its lambda reads model.id and a
     * lateinit read before assignment throws.
     */
    lateinit var model: VotingQuestionModel

    /**
     * The selected vote id is wrapped in a VotingAnswer and sent for model.id; the Boolean result
     * arrives on the main thread.
     */
    val voteCommand = RxCommand<Long, Boolean>(fun (voteId:Long): Single<Boolean> {
        return votingService
            .submitVote(model.id, VotingAnswer(voteId))
            .observeOn(AndroidSchedulers.mainThread())
    })

    // A skipped question is stored, so it is not asked again
    val submitCommand = RxCommand<Long, Unit>(fun (questionId: Long): Single<Unit> {
        // Uses the id passed to the command, not model.id, so the caller decides which question is
        // stored.
        return votingSettings
            .addToSkipped(questionId)
            .observeOn(AndroidSchedulers.mainThread())
    })

    // Remind later: the question is left out until the app starts again
    val cancelCommand = RxCommand<Long, Unit>(fun (questionId: Long): Single<Unit> {
        return votingSettings
            .addToRemindLater(questionId)
            .observeOn(AndroidSchedulers.mainThread())
    })

    init {
        // True only while the vote command reports Executing; every other state sets it back to
        // false.
        voteCommand.states.subscribe(Consumer { isExecuting.set(it == ActionState.Executing) })
    }
}
