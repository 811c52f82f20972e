/*
 * Declares a cache that saves Shanghai settings models and reads one back by Int profile, possibly
 * null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

interface ICPShanghaiSettingsCache {
    fun saveSettings(data: ShanghaiSettingsDataModel)

    fun getSettings(profile: Int): ShanghaiSettingsDataModel?
}
