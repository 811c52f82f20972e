/*
 * Pairs a connected ShanghaiModel with a flag telling whether that model is new, as a
 * ConnectionResult.
 */
package de.melledor.spo.hunting.connectivity.models.shanghai

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult

data class ShanghaiConnectionResult(
    override val model: ShanghaiModel,
    override val isNewModel: Boolean
) : ConnectionResult
