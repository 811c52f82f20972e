/*
 * Turns an OSD element visibility value read from the device into updated sync data, replacing
 * only osdElementsVisibility in the display settings model.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiOSDElementsVisibility
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class OsdVisibilityApplier(private val syncData: DelhiSyncData) :
    (DelhiOSDElementsVisibility) -> DelhiSyncData
{
    override fun invoke(visibility: DelhiOSDElementsVisibility): DelhiSyncData
    {
        // This is the top-level delhiDisplaySettingsModel, not the displaySettings nested in the
        // general settings that brightness and contrast update.
        return syncData.copy(
            delhiDisplaySettingsModel = syncData.delhiDisplaySettingsModel.copy(
                osdElementsVisibility = visibility
            )
        )
    }
}
