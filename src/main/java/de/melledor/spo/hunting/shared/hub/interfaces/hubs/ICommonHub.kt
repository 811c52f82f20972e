package de.melledor.spo.hunting.shared.hub.interfaces.hubs

import de.melledor.spo.hunting.shared.hub.interfaces.services.ICommonNotificationHubService

/**
 * Adds a notification service to the base IHub members.
 */
interface ICommonHub : IHub {
    val notificationService: ICommonNotificationHubService
}
