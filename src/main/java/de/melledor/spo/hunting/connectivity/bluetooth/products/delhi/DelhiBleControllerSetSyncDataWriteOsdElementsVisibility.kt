/*
 * Ignores the DelhiLanguage it receives, which is the language writer's output type, and writes
 * the display settings' OSD element visibility, emitting the DelhiOSDElementsVisibility that the
 * user-one palette writer takes.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteOsdElementsVisibility(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
) : Function1<DelhiLanguage, Single<DelhiOSDElementsVisibility>> {
    override fun invoke(it: DelhiLanguage): Single<DelhiOSDElementsVisibility> {
        return controller.writeOSDElementsVisibility(syncData.delhiDisplaySettingsModel.osdElementsVisibility, true)
    }
}
