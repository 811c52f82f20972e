/*
 * A request that carries only the client version, which defaults to HUB_CLIENT_VERSION.
 */
package de.melledor.spo.hunting.shared.hub.models

import de.melledor.spo.hunting.selteria.domain.hub.models.HUB_CLIENT_VERSION

data class HubGetCurrentState(val clientVersion: String = HUB_CLIENT_VERSION)
