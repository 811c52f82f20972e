/*
 * Holds a question's text and answer options for one language code.
 */
package de.melledor.spo.hunting.data.models.voting

internal class VotingQuestionContentApiModel(
        val language: String,
        val text: String,
        val answers: List<VotingQuestionAnswerApiModel>
)
