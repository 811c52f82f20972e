/*
 * Declares a cache that saves Delhi settings models and reads one back by Int profile, possibly
 * null.
 */
package de.melledor.spo.hunting.shared.data.cache.interfaces

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel

interface ICPDelhiSettingsCache {
    fun saveSettings(settings: DelhiSettingsDataModel)

    fun getSettings(profile: Int): DelhiSettingsDataModel?
}
