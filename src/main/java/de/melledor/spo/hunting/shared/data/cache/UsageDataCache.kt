/*
 * Reads usage data table rows from the "usagedata.entry" group, using the CacheGroup storage it
 * inherits.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.victory.api.VictoryUsageDataTableModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.IUsageDataCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class UsageDataCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<VictoryUsageDataTableModel>(dbProvider), IUsageDataCache {
    /**
     * Returns every row ordered through the "date" column, with Int.MAX_VALUE as the second query
     * argument.
     */
    override fun getAll(): List<VictoryUsageDataTableModel> = queryEntries(
            createQuery("usagedata.entry", Int.MAX_VALUE, "date", true),
            VictoryUsageDataTableModel::class.java
        )
}
