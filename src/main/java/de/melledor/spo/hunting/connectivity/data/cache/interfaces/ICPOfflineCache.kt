/*
 * Specializes BaseOfflineCache to produce ConnectedProductsSyncApiModel, the payload that
 * CPOfflineCache builds.
 */
package de.melledor.spo.hunting.connectivity.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.api.sync.ConnectedProductsSyncApiModel
import de.melledor.spo.hunting.shared.data.cache.BaseOfflineCache

interface ICPOfflineCache : BaseOfflineCache<ConnectedProductsSyncApiModel>
