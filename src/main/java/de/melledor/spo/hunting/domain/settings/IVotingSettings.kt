package de.melledor.spo.hunting.domain.settings

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap

interface IVotingSettings {

    /**
     * The lists are untyped, so callers must cast their elements.
     */
    fun getPendingVotes(): ArrayList<*>

    fun getPollAnswers(): ArrayList<*>

    fun disableVoting(pollId: Long): Single<Unit>

    fun loadVotes(pollId: Long): SingleMap<*, *>
}
