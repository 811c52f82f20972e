/*
 * One answer option, Serializable like the question that holds it.
 */
package de.melledor.spo.hunting.domain.models.voting

import java.io.Serializable

data class VotingQuestionAnswer (
    val id: Long,
    val text: String): Serializable
