/*
 * Pairs a TokioModel with a flag telling whether it is a new model, through the shared
 * ConnectionResult interface.
 */
package de.melledor.spo.hunting.connectivity.models.tokio.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult

data class TokioConnectionResult(
    override val model: TokioModel,
    override val isNewModel: Boolean
) : ConnectionResult
