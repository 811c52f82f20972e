/*
 * Stores Delhi settings by integer ID under the key held in PRIMARY. Saving passes the settings'
 * offline value as the store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPDelhiSettingsCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CacheCPDelhiSettings @Inject constructor(
    dbProvider: CacheDbProvider
): CacheGroup<DelhiSettingsDataModel>(dbProvider), ICPDelhiSettingsCache {

    /**
     * The return type is nullable, but the fallback means this never returns null: a missing entry
     * gives a default DelhiSettingsDataModel that is not saved.
     */
    override fun getSettings(id: Int): DelhiSettingsDataModel?
            = getEntry(PRIMARY, id.toString(), DelhiSettingsDataModel::class.java) ?: DelhiSettingsDataModel()

    /**
     * The store flag comes from settings.offline.
     */
    override fun saveSettings(settings: DelhiSettingsDataModel)
            = storeEntryFlagged(settings, settings.offline)

    private val PRIMARY = "connectivity.product.settings.delhi"
}
