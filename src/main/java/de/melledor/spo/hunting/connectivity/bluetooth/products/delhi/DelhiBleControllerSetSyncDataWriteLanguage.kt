/*
 * Writes the product settings' language through the controller; the DelhiTimeFormat input from the
 * time format writer is unused, and the DelhiLanguage result is what the OSD visibility writer
 * takes.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiTimeFormat
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteLanguage(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<DelhiTimeFormat, Single<DelhiLanguage>> {
    override fun invoke(it: DelhiTimeFormat): Single<DelhiLanguage> {
        return controller.writeLanguage(syncData.delhiProductSettingsModel.language, true)
    }
}
