/*
 * Stores heat map points in the "huntingground.heatMap" group and returns them all through the
 * "date" ordering.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.database.interfaces.IUserLocationCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

class UserLocationCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<HeatMapPointModel>(dbProvider), IUserLocationCache {
    override fun getLocations(): List<HeatMapPointModel> = queryEntries(
            createQuery("huntingground.heatMap", null, "date", true),
            HeatMapPointModel::class.java
        )

    override fun addLocation(model: HeatMapPointModel) {
        // Each point is written with the flag set to true.
        storeEntryFlagged(model, true)
    }
}
