/*
 * Declares a cache that saves Shanghai sync data and reads the last one back by Int profile,
 * possibly null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.sync.ShanghaiSyncData

interface ICPShanghaiLastSyncDataCache {
    fun getLastSync(profile: Int): ShanghaiSyncData?

    fun saveLastSync(lastSync: ShanghaiSyncData)
}
