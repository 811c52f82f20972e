/*
 * Carries a Long id and an optional Boolean payload that is null unless a caller sets it.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubGroundRevoked(val id : Long, val data : Boolean? = null)
