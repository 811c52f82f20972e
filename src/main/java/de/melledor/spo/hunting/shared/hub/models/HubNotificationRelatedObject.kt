/*
 * Pairs an object id with a count, as listed inside a notification state.
 */
package de.melledor.spo.hunting.shared.hub.models

data class HubNotificationRelatedObject(
    val id: String,
    val count: Int
)
