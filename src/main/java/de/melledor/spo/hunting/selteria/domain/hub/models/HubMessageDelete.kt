package de.melledor.spo.hunting.selteria.domain.hub.models

/**
 * Is the single-item form of HubMessageBatchDelete, with one Long in data instead of a list and
 * the same clientVersion default.
 */
data class HubMessageDelete(val id: Long, val data : Long, val clientVersion: String = HUB_CLIENT_VERSION)
