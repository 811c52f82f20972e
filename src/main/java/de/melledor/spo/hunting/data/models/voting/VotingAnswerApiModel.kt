/*
 * Carries the id of a single chosen voting answer.
 */
package de.melledor.spo.hunting.data.models.voting

data class VotingAnswerApiModel(
        val answerId: Long
)
