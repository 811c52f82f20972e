/*
 * Copies the sync data and writes the given seconds into both spinnerTime and time of the
 * touchless standby state, so 30 sets both fields to 30. All other fields keep their values.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

class TouchlessSecondsSyncApply(
    private val syncData: DelhiSyncData
) : (Int) -> DelhiSyncData by { seconds ->
    syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            touchlessStandbyState = syncData.delhiGeneralSettingsModel.touchlessStandbyState.copy(
                spinnerTime = seconds,
                time = seconds,
            )
        )
    )
}
