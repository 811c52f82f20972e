/*
 * Wraps a list of per-type notification states in one object.
 */
package de.melledor.spo.hunting.shared.hub.models

data class HubNotificationsStates(
    val notificationStates: List<HubNotificationState>
)
