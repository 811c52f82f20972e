/*
 * Stores and looks up zeroing profile backups by integer ID under the key held in PRIMARY. Reads
 * return null when nothing is stored, and saving passes the model's offline value as the store
 * flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupCacheModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPZeroingProfileBackupCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CPZeroingProfileBackupCache @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<ZeroingProfileBackupCacheModel>(dbProvider), ICPZeroingProfileBackupCache
{

    // No default is built here, so callers must handle null for an ID that has no backup.
    override fun getBackup(id: Int): ZeroingProfileBackupCacheModel? =
            getEntry(PRIMARY, id.toString(), ZeroingProfileBackupCacheModel::class.java)

    // The offline value of the model decides the store flag.
    override fun saveBackup(model: ZeroingProfileBackupCacheModel)
            = storeEntryFlagged(model, model.offline)

    private val PRIMARY = "connectivity.product.settings.zeroingProfiles.backup"
}
