/*
 * Stores and looks up zeroing profile row models through the shared CacheGroup, under the
 * zeroingProfiles group, keyed by an Int millisecond value in string form.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ZeroingProfileRowItemDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiZeroingProfileNamesCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

import javax.inject.Inject

class CacheCPShanghaiZeroingProfiles @Inject constructor(cacheDbProvider: CacheDbProvider) :
    CacheGroup<ZeroingProfileRowItemDataModel>(cacheDbProvider), ICPShanghaiZeroingProfileNamesCache {
    override fun getProfileName(clickTimeMs: Int): ZeroingProfileRowItemDataModel? {
        // The Int is turned into its decimal string before lookup, so a stored key matches only in
        // that exact form; whatever getEntry yields, null included, is passed straight back.
        return super.getEntry("connectivity.product.settings.zeroingProfiles", clickTimeMs.toString(), ZeroingProfileRowItemDataModel::class.java)
    }

    override fun saveProfileName(profileName: ZeroingProfileRowItemDataModel) {
        // The model's own offline value is the flag given to the store.
        super.storeEntryFlagged(profileName, profileName.offline)
    }
}
