package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.exceptions.NoCacheDataException
import de.melledor.spo.hunting.connectivity.models.tokio.api.TokioDataScreenDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPTokioDataScreenCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider

import javax.inject.Inject

class CacheCPTokioDataScreen @Inject constructor(cacheDbProvider: CacheDbProvider) :
    CacheGroup<TokioDataScreenDataModel>(cacheDbProvider), ICPTokioDataScreenCache {

    override fun saveDataScreen(diagnosticData: TokioDataScreenDataModel) {
        super.storeEntryFlagged(diagnosticData, diagnosticData.offline)
    }

    /**
     * Throws NoCacheDataException when the group is empty or the click-time key is absent, so
     * callers get no null.
     */
    override fun getDataScreen(clickTimeMs: Int): TokioDataScreenDataModel {
        if (countEntries("connectivity.product.settings.data.screen.tokio") == 0) {
            throw NoCacheDataException.instance
        }
        return super.getEntry("connectivity.product.settings.data.screen.tokio", clickTimeMs.toString(), TokioDataScreenDataModel::class.java)
            ?: throw NoCacheDataException.instance
    }

    /**
     * Int.MAX_VALUE as the limit returns every entry, ordered by "date".
     */
    override fun getDataScreens(): List<TokioDataScreenDataModel> {
        return queryEntries(
            createQuery("connectivity.product.settings.data.screen.tokio", Int.MAX_VALUE, "date", true),
            TokioDataScreenDataModel::class.java
        )
    }
}
