/*
 * Submits one answer for a poll; the returned Single emits a Boolean result.
 */
package de.melledor.spo.hunting.domain.services

import de.melledor.spo.hunting.domain.models.voting.VotingAnswer
import io.reactivex.Single

interface IVotingService {
    fun submitVote(pollId: Long, votingAnswer: VotingAnswer): Single<Boolean>
}
