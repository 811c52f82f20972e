package de.melledor.spo.hunting.selteria.domain.hub.models

/**
 * Holds an id and a list of Long values, and clientVersion defaults to HUB_CLIENT_VERSION.
 */
data class HubMessageBatchDelete(val id: Long, val data : List<Long>, val clientVersion: String = HUB_CLIENT_VERSION)
