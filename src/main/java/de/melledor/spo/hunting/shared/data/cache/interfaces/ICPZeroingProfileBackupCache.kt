/*
 * Declares a cache that saves zeroing profile backup models and reads one back by Int id, possibly
 * null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileBackupCacheModel

interface ICPZeroingProfileBackupCache {
    fun saveBackup(data: ZeroingProfileBackupCacheModel)

    fun getBackup(id: Int): ZeroingProfileBackupCacheModel?
}
