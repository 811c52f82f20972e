/*
 * Connection outcome under the shared ConnectionResult contract, carrying the SingapurModel and an
 * isNewModel flag.
 */
package de.melledor.spo.hunting.connectivity.models.singapur.domain

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult

data class SingapurConnectionResult(
    override val model: SingapurModel,
    override val isNewModel: Boolean,
): ConnectionResult
