/*
 * Holds a count for one notification type along with its related objects, each of which carries
 * its own count.
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType

data class HubNotificationState(
    val type: HubNotificationType,
    val count: Int,
    val relatedObjects: List<HubNotificationRelatedObject>
)
