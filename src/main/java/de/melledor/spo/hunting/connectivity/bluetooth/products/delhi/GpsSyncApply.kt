/*
 * Returns a copy of the captured DelhiSyncData with isGPSEnabled set from the read Boolean,
 * leaving all other settings unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class GpsSyncApply(
    private val syncData: DelhiSyncData
) : (Boolean) -> DelhiSyncData {

    override fun invoke(value: Boolean): DelhiSyncData = syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            isGPSEnabled = value
        )
    )

}
