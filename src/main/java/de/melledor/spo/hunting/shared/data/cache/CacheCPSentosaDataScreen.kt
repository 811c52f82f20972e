/*
 * Stores Sentosa data screen models by integer ID under the key held in PRIMARY. A missing entry
 * gives a default model rather than null, and saving passes the model's offline value as the store
 * flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.sentosa.api.SentosaDataScreenDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPSentosaDataScreenCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CacheCPSentosaDataScreen @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<SentosaDataScreenDataModel>(dbProvider), ICPSentosaDataScreenCache
{
    override fun getDataScreen(id: Int): SentosaDataScreenDataModel? {
        // A fresh SentosaDataScreenDataModel is returned when nothing is stored for the ID, so
        // this never gives null.
        return getEntry(PRIMARY, id.toString(), SentosaDataScreenDataModel::class.java) ?: SentosaDataScreenDataModel()
    }

    // The store flag follows settings.offline.
    override fun saveDataScreen(settings: SentosaDataScreenDataModel)
            = storeEntryFlagged(settings, settings.offline)

    private val PRIMARY = "connectivity.product.settings.data.screen.sentosa"
}
