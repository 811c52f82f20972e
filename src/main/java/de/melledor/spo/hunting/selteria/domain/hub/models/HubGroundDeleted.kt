/*
 * Pairs an id with an optional Boolean data value, null when omitted.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubGroundDeleted(
    val id: Long,
    val data: Boolean? = null
)
