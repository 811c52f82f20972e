/*
 * Stores the last Shanghai sync data per integer ID under the key held in PRIMARY. Lookups return
 * null when no entry exists, and saving passes the model's offline value as the store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiLastSyncDataCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CPShanghaiLastSyncDataCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<ShanghaiSyncData>(dbProvider), ICPShanghaiLastSyncDataCache
{
    // For example, ID 12 is looked up as the string "12".
    override fun getLastSync(id: Int): ShanghaiSyncData?
        = getEntry(PRIMARY, id.toString(), ShanghaiSyncData::class.java)

    // The store flag follows the model's own offline property.
    override fun saveLastSync(model: ShanghaiSyncData)
            = storeEntryFlagged(model, model.offline)

    private val PRIMARY = "connectivity.product.settings.lastSyncData"
}
