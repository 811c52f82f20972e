/*
 * A payload that wraps one Long value in a field named data.
 */
package de.melledor.spo.hunting.shared.hub.models

data class HubHuntingGroundMessageReceived(val data: Long)
