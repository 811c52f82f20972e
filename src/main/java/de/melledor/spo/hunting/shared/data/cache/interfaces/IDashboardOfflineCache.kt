/*
 * Declares the dashboard offline cache as BaseOfflineCache specialised to DashboardSyncModel,
 * adding no members of its own.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.dashboard.models.DashboardSyncModel
import de.melledor.spo.hunting.shared.data.cache.BaseOfflineCache

interface IDashboardOfflineCache : BaseOfflineCache<DashboardSyncModel>
