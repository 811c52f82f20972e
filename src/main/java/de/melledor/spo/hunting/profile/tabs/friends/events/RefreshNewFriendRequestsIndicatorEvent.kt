/*
 * Marker event class with no fields, carrying no data of its own.
 */
package de.melledor.spo.hunting.profile.tabs.friends.events

class RefreshNewFriendRequestsIndicatorEvent
