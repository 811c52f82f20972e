/*
 * Carries one integer in data, with no further meaning defined here.
 */
package de.melledor.spo.hunting.shared.hub.models

data class HubNotificationStateChanged(
    val data: Int
)
