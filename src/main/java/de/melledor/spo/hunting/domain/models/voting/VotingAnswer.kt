/*
 * Carries the id of one chosen answer to a voting question.
 */
package de.melledor.spo.hunting.domain.models.voting

data class VotingAnswer (val answerId: Long)
