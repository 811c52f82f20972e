/*
 * Request to mark ownership-change notifications as read for the given ground ids, with its type
 * defaulting to HuntingGroundOwnershipChanged.
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType

data class HubMarkTransferNotificationsAsRead(
    val groundIds: List<Long>,
    override val type: HubNotificationType = HubNotificationType.HuntingGroundOwnershipChanged
) : HubNotificationMarkAsNoticedRequest()
