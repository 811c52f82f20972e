/*
 * Returns a copy of the captured DelhiSyncData whose zoomSettings carry the zoom behaviour decoded
 * from the raw Int by DelhiZoomBehaviour.getInstance; all other fields are unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiZoomBehaviour

internal class ZoomBehaviourSyncApply(
    private val syncData: DelhiSyncData
) : (Int) -> DelhiSyncData {

    override fun invoke(value: Int): DelhiSyncData = syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            zoomSettings = syncData.delhiGeneralSettingsModel.zoomSettings.copy(
                zoomBehaviour = DelhiZoomBehaviour.getInstance(value)
            )
        )
    )
}
