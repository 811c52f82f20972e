package de.melledor.spo.hunting.domain.settings

import io.reactivex.Single

interface IVotingSettings {

    /**
     * Ids of the questions the user skipped; kept across restarts.
     */
    fun getPendingVotes(): ArrayList<*>

    /**
     * Ids of the questions put off with "remind me later"; kept in memory only.
     */
    val remindLaterQuestions: ArrayList<Long>

    fun addToSkipped(questionId: Long): Single<Unit>

    fun addToRemindLater(questionId: Long): Single<Unit>
}
