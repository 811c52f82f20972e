/*
 * Pairs the SentosaModel that was reached with a flag that tells whether that model is new.
 */
package de.melledor.spo.hunting.connectivity.models.sentosa.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult

data class SentosaConnectionResult(
    override val model: SentosaModel,
    override val isNewModel: Boolean
) : ConnectionResult
