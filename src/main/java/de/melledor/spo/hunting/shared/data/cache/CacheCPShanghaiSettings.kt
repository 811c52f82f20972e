/*
 * Stores Shanghai settings by integer ID under the key held in PRIMARY. Reads return null when
 * nothing is stored, unlike the Delhi and Sentosa caches, which build default models. Saving
 * passes the settings' offline value as the store flag.
 */
package de.melledor.spo.hunting.shared.data.cache

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel
import de.melledor.spo.hunting.shared.data.cache.common.CacheGroup
import de.melledor.spo.hunting.shared.data.cache.interfaces.ICPShanghaiSettingsCache
import de.melledor.spo.hunting.shared.data.database.providers.CacheDbProvider
import javax.inject.Inject

 class CacheCPShanghaiSettings @Inject constructor(
    dbProvider: CacheDbProvider
) : CacheGroup<ShanghaiSettingsDataModel>(dbProvider), ICPShanghaiSettingsCache {

    /**
     * There is no fallback here, so a missing ID gives null to the caller.
     */
    override fun getSettings(id: Int): ShanghaiSettingsDataModel?
            = getEntry(PRIMARY, id.toString(), ShanghaiSettingsDataModel::class.java)


    /**
     * The flag comes from settings.offline.
     */
    override fun saveSettings(settings: ShanghaiSettingsDataModel)
            = storeEntryFlagged(settings, settings.offline)

    private val PRIMARY = "connectivity.product.settings.shanghai"
}
