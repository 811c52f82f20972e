package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.models.singapur.api.SingapurDataScreenDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSingapurDataScreenCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

import javax.inject.Inject

class CacheCPSingapurDataScreen @Inject constructor(cacheDbProvider: CacheDbProvider) :
    CacheGroup<SingapurDataScreenDataModel>(cacheDbProvider), ICPSingapurDataScreenCache {

    override fun saveDataScreen(diagnosticData: SingapurDataScreenDataModel) {
        super.storeEntryFlagged(diagnosticData, diagnosticData.offline)
    }

    /**
     * Never actually returns null: an empty group and a missing key both throw
     * NoCacheDataException.
     */
    override fun getDataScreen(clickTimeMs: Int): SingapurDataScreenDataModel? {
        // An empty group throws before any key lookup.
        if (countEntries("connectivity.product.settings.data.screen.singapur") == 0) {
            throw NoCacheDataException.instance
        }
        return super.getEntry("connectivity.product.settings.data.screen.singapur", clickTimeMs.toString(), SingapurDataScreenDataModel::class.java)
            ?: throw NoCacheDataException.instance
    }

    /**
     * Int.MAX_VALUE as the limit returns every entry of the group, ordered by "date".
     */
    override fun getDataScreens(): List<SingapurDataScreenDataModel> {
        return queryEntries(
            createQuery("connectivity.product.settings.data.screen.singapur", Int.MAX_VALUE, "date", true),
            SingapurDataScreenDataModel::class.java
        )
    }
}
