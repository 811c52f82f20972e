/*
 * Declares a cache that saves Tokio zeroing profile backup models and reads one back by Int id,
 * possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioZeroingProfileBackupCacheModel

interface ICPTokioZeroingProfileBackupCache {
    fun saveBackup(data: TokioZeroingProfileBackupCacheModel)

    fun getBackup(id: Int): TokioZeroingProfileBackupCacheModel?
}
