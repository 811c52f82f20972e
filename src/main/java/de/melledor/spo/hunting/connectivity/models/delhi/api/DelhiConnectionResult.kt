/*
 * Carries the DelhiModel that a connection produced and a flag telling whether that model is new,
 * as a ConnectionResult.
 */
package de.melledor.spo.hunting.connectivity.models.delhi.api

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiModel
import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult

data class DelhiConnectionResult(override val model: DelhiModel,
                                 override val isNewModel: Boolean
) : ConnectionResult
