/*
 * Names a notification type, optional object ids (null by default) and a client version that
 * defaults to HUB_CLIENT_VERSION.
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.selteria.domain.hub.models.HUB_CLIENT_VERSION
import de.melledor.spo.hunting.shared.hub.consts.HubNotificationType

data class HubMarkAsNoticed(
    val type: HubNotificationType,
    val objectIds: List<String>? = null,
    val clientVersion: String = HUB_CLIENT_VERSION
)
