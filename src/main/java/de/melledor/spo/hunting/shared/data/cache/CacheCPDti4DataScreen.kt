/*
 * Reads Dti4 data screen models by integer ID under the key held in PRIMARY and has no save method
 * of its own. Both kinds of missing data throw NoCacheDataException instead of returning null or a
 * default.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDti4DataScreenCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CacheCPDti4DataScreen @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<Dti4DataScreenDataModel>(dbProvider), ICPDti4DataScreenCache
{
    override fun getDataScreen(id: Int): Dti4DataScreenDataModel? {
        // An empty key is rejected before any lookup. With zero entries, no ID is tried.
        if (countEntries(PRIMARY) == 0) throw NoCacheDataException

        // With entries present but none for ID 3, the lookup of "3" gives null and the same
        // exception is thrown. The nullable return type is never used for null.
        return getEntry(PRIMARY, id.toString(), Dti4DataScreenDataModel::class.java) ?: throw NoCacheDataException
    }

    private val PRIMARY = "connectivity.product.settings.data.screen.dti4"
}
