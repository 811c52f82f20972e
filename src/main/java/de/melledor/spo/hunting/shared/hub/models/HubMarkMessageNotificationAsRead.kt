/*
 * A mark-as-noticed request for one groundId; type defaults to HuntingGroundMessageBoard, which
 * Gson serializes as "2".
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType

data class HubMarkMessageNotificationAsRead(
    val groundId: Long,
    override val type: HubNotificationType = HubNotificationType.HuntingGroundMessageBoard
) : HubNotificationMarkAsNoticedRequest()
