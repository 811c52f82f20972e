/*
 * Loads a DelhiSettingsDataModel by integer id and saves a whole model, both asynchronously, with
 * any failure delivered as a Throwable.
 */
package de.melledor.spo.hunting.shared.dagger.interfaces

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsDataModel

import org.jdeferred.Promise

interface IApiCPDelhiSettingsService {
    fun loadSettings(id: Int): Promise<DelhiSettingsDataModel, Throwable, Int>

    fun saveSettings(settings: DelhiSettingsDataModel): Promise<DelhiSettingsDataModel, Throwable, Int>
}
