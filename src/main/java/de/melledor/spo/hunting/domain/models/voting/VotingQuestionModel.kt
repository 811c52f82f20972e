/*
 * A voting question with its text and answer options, all Serializable.
 */
package de.melledor.spo.hunting.domain.models.voting

import java.io.Serializable

data class VotingQuestionModel (
    val id: Long,
    val text: String,
    val answers: List<VotingQuestionAnswer>): Serializable
