/*
 * Names a Dti4 sync type by binding BaseSyncModel to ConnectedProductApiModel, adding no members.
 */
package de.melledor.spo.hunting.connectivity.models.api.sync

import de.melledor.spo.hunting.dashboard.models.BaseSyncModel
import de.melledor.spo.hunting.data.models.connectivity.shared.ConnectedProductApiModel

class Dti4SyncModel : BaseSyncModel<ConnectedProductApiModel>()
