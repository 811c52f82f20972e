/*
 * Produces a copy of the captured sync data in which only the touchless standby state's isActive
 * field is replaced by the given flag. Each nested level is copied in turn, so general settings
 * and standby fields other than isActive keep their values.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

class TouchlessActivitySyncApply(
    private val syncData: DelhiSyncData
) : (Boolean) -> DelhiSyncData by { activity ->
    syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            touchlessStandbyState = syncData.delhiGeneralSettingsModel.touchlessStandbyState.copy(
                isActive = activity,
            )
        )
    )
}
