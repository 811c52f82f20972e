/*
 * A payload that wraps a single String value in a field named data.
 */
package de.melledor.spo.hunting.shared.hub.models

data class HubFriendRequestReceived(val data: String)
