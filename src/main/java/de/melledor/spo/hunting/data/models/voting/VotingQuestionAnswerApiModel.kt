/*
 * Holds one answer option of a voting question: its id and text.
 */
package de.melledor.spo.hunting.data.models.voting

internal data class VotingQuestionAnswerApiModel(
        val id: Long,
        val text: String
)
