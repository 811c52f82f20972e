/*
 * Declares a cache that saves Delhi sync models and reads one back by Long profile as a non-null
 * result.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSyncDataModel

interface ICPDelhiSyncCache {
    fun saveSync(lastSync: DelhiSyncDataModel)

    fun getSync(profile: Long): DelhiSyncDataModel

}
