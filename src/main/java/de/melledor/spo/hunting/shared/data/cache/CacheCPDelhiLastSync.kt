/*
 * Stores Delhi sync data by a Long ID under the key held in PRIMARY. Reads fall back to a
 * default-constructed model instead of null, and saving passes the model's offline value as the
 * store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSyncCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CacheCPDelhiLastSync @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<DelhiSyncDataModel>(dbProvider), ICPDelhiSyncCache
{
    // The Long ID becomes the string key, and a missing entry gives a new DelhiSyncDataModel that
    // is not stored.
    override fun getSync(id: Long): DelhiSyncDataModel
        = getEntry(PRIMARY, id.toString(), DelhiSyncDataModel::class.java) ?: DelhiSyncDataModel()

    // The flag follows syncData.offline.
    override fun saveSync(syncData: DelhiSyncDataModel)
            = storeEntryFlagged(syncData, syncData.offline)

    private val PRIMARY = "connectivity.product.settings.lastSyncData"
}
