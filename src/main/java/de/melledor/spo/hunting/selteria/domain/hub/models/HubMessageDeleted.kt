/*
 * Immutable value of four Long fields, compared field by field through data-class equality.
 */
package de.melledor.spo.hunting.selteria.domain.hub.models

data class HubMessageDeleted(
    val id: Long,
    val previousModified: Long,
    val modified: Long,
    val data: Long
)
