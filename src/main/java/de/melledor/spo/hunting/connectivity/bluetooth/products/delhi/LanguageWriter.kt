/*
 * Writes the language from the sync data's product settings model through the controller. Its
 * input type, DelhiTimeFormat, matches the output of TimeFormatWriter, but the value itself is
 * ignored; only the stored language and isProfile reach the write.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class LanguageWriter(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
    private val isProfile: Boolean
) : (DelhiTimeFormat) -> Single<DelhiLanguage> {
    override operator fun invoke(i: DelhiTimeFormat): Single<DelhiLanguage> = controller.writeLanguage(
        syncData.delhiProductSettingsModel.language,
        isProfile
    )
}
