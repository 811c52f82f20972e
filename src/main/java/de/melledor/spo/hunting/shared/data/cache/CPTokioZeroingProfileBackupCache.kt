/*
 * Stores and looks up Tokio zeroing profile backups by integer ID under the key held in PRIMARY.
 * getBackup returns null when there is no backup, and saveBackup passes the model's offline value
 * as the store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioZeroingProfileBackupCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CPTokioZeroingProfileBackupCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<TokioZeroingProfileBackupCacheModel>(dbProvider), ICPTokioZeroingProfileBackupCache
{

    // The integer ID becomes the string key, so ID 3 is read as "3". Null means no backup is
    // stored for that ID.
    override fun getBackup(id: Int): TokioZeroingProfileBackupCacheModel? =
            getEntry(PRIMARY, id.toString(), TokioZeroingProfileBackupCacheModel::class.java)

    // Whether the entry is stored as offline depends on the model, not on this cache.
    override fun saveBackup(model: TokioZeroingProfileBackupCacheModel)
            = storeEntryFlagged(model, model.offline)

    private val PRIMARY = "connectivity.product.settings.tokio.zeroingProfiles.backup"
}
