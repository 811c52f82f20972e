/*
 * Turns a language read from the device into updated sync data, replacing only the language in the
 * product settings model rather than the general settings.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class LanguageApplier(private val syncData: DelhiSyncData) :
    (DelhiLanguage) -> DelhiSyncData
{
    override fun invoke(language: DelhiLanguage): DelhiSyncData
    {
        return syncData.copy(
            delhiProductSettingsModel = syncData.delhiProductSettingsModel.copy(
                language = language
            )
        )
    }
}
