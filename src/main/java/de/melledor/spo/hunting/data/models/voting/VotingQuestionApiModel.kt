/*
 * Holds a voting question's id with its text in several languages.
 */
package de.melledor.spo.hunting.data.models.voting

internal data class VotingQuestionApiModel(
        val id: Long,
        val translations: List<VotingQuestionContentApiModel>
)
