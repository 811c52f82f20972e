package de.melledor.spo.hunting.selteria.domain.hub.models

/**
 * Mirrors HubMessageBatchDelete's id and Long list, but carries previousModified and modified
 * values in place of clientVersion.
 */
data class HubMessageBatchDeleted(val id: Long, val previousModified: Long, val modified: Long, val data: List<Long>)
