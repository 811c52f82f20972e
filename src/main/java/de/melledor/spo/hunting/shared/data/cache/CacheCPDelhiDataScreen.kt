/*
 * Stores Delhi data screen models by integer ID under the key held in PRIMARY. Reads never return
 * null: a missing entry gives a new model built with its default constructor. Saving passes the
 * model's offline value as the store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiDataScreenDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiDataScreenCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CacheCPDelhiDataScreen @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<DelhiDataScreenDataModel>(dbProvider), ICPDelhiDataScreenCache
{
    // If nothing is stored for the ID, the caller gets a fresh default DelhiDataScreenDataModel.
    // That model is not saved by this call.
    override fun getDataScreen(id: Int): DelhiDataScreenDataModel
        = getEntry(PRIMARY, id.toString(), DelhiDataScreenDataModel::class.java) ?: DelhiDataScreenDataModel()

    // The store flag comes from settings.offline.
    override fun saveDataScreen(settings: DelhiDataScreenDataModel)
            = storeEntryFlagged(settings, settings.offline)

    private val PRIMARY = "connectivity.product.settings.data.screen"
}
