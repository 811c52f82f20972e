/*
 * Writes the OSD element visibility taken from the sync data's display settings model, not its
 * product settings, through the controller. Its input type, DelhiLanguage, matches
 * LanguageWriter's output. The value itself is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiLanguage
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class OsdVisibilityWriter(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
    private val isProfile: Boolean
) : (DelhiLanguage) -> Single<DelhiOSDElementsVisibility> {
    override operator fun invoke(i: DelhiLanguage): Single<DelhiOSDElementsVisibility> = controller.writeOSDElementsVisibility(
        syncData.delhiDisplaySettingsModel.osdElementsVisibility,
        isProfile
    )
}
