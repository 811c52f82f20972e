/*
 * Pairs a Dti4Model with its isNewModel flag as the Dti4-specific ConnectionResult; equality
 * compares both.
 */
package de.melledor.spo.hunting.connectivity.models.dti4

import de.melledor.spo.hunting.connectivity.models.shared.domain.ConnectionResult

data class Dti4ConnectionResult(
        override val model : Dti4Model,
        override val isNewModel : Boolean
) : ConnectionResult
