/*
 * Returns a copy of the captured DelhiSyncData whose zoomSettings carry the zoom mode decoded from
 * the read Float by DelhiZoomMode.getInstance; all other fields are unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomMode

internal class ZoomModeSyncApply(
    private val syncData: DelhiSyncData
) : (Float) -> DelhiSyncData {

    override fun invoke(value: Float): DelhiSyncData = syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            zoomSettings = syncData.delhiGeneralSettingsModel.zoomSettings.copy(
                zoomMode = DelhiZoomMode.getInstance(value)
            )
        )
    )
}
