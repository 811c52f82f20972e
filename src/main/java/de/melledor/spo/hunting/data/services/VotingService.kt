/*
 * Submits a vote for a question through the API service and exposes the outcome as an RxJava
 * Single.
 */
package de.melledor.spo.hunting.data.services

import de.melledor.spo.hunting.command.shared.extensions.promiseToSingle
import de.melledor.spo.hunting.data.models.voting.VotingAnswerApiModel
import de.melledor.spo.hunting.data.promise.DeferredRecover
import de.melledor.spo.hunting.data.services.api.IApiVotingService
import de.melledor.spo.hunting.domain.models.voting.VotingAnswer
import de.melledor.spo.hunting.domain.services.IVotingService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jdeferred.DoneFilter

@Suppress("unused")
class VotingService(private val apiService: IApiVotingService) : IVotingService {
    /**
     * The DoneFilter passes the API's Boolean through unchanged. DeferredRecover is given false as
     * its fallback value, and the result is converted with the io and Android main-thread
     * schedulers.
     */
    override fun submitVote(questionId: Long, vote: VotingAnswer): Single<Boolean> {
        val promise = apiService.postVote(questionId, VotingAnswerApiModel(vote.answerId))
            .then<Boolean, Throwable, Int>(DoneFilter {
                it
            })
        return DeferredRecover(promise) { false }
            .promiseToSingle(Schedulers.io(), AndroidSchedulers.mainThread())
    }
}
