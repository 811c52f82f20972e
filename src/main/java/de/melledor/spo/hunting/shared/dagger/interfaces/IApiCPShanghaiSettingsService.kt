/*
 * Loads Shanghai settings by integer id and saves a complete ShanghaiSettingsDataModel. Each call
 * returns a jdeferred Promise that rejects with a Throwable on failure.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.shanghai.api.ShanghaiSettingsDataModel

import org.jdeferred.Promise

interface IApiCPShanghaiSettingsService {
    fun loadSettings(id: Int): Promise<ShanghaiSettingsDataModel, Throwable, Int>

    fun saveSettings(settings: ShanghaiSettingsDataModel): Promise<ShanghaiSettingsDataModel, Throwable, Int>

}
