/*
 * A mark-as-noticed request that carries only a notification type and no object ids.
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType

data class HubMarkAsReadRequest(
    override val type: HubNotificationType
) : HubNotificationMarkAsNoticedRequest()
