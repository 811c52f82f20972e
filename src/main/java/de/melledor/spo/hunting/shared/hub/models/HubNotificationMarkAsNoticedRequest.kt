/*
 * Base for mark-as-noticed requests, where every subclass must supply the notification type.
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType

abstract class HubNotificationMarkAsNoticedRequest {
    abstract val type: HubNotificationType
}
