package de.melledor.spo.hunting.shared.hub.interfaces.hubs

import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonFriendsHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService
import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonSelteRiaHubService

/**
 * Adds the friends, hunting-ground and notification services to the base IHub members.
 */
interface ICommonHub : IHub {
    val friendsService: ICommonFriendsHubService
    val selteRiaService: ICommonSelteRiaHubService
    val notificationService: ICommonNotificationHubService
}
