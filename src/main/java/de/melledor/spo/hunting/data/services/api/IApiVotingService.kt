/*
 * Declares the remote call that posts a vote and returns a jdeferred promise with a Boolean
 * result.
 */
package de.melledor.spo.hunting.data.services.api

import de.melledor.spo.hunting.data.models.voting.VotingAnswerApiModel
import org.jdeferred.Promise

interface IApiVotingService {
    fun postVote(questionId: Long, model: VotingAnswerApiModel): Promise<Boolean, Throwable, Int>
}
