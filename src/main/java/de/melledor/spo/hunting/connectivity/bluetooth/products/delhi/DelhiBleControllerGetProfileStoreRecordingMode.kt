/*
 * Synchronous counterpart for the recording mode, suited to map rather than flatMap: it writes
 * into the shared sync data and returns the same object.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerGetProfileStoreRecordingMode(
    private val syncData: DelhiSyncData,
    private val idProfile: Int,
) : (DelhiRecordingMode) -> DelhiSyncData {

    override fun invoke(recordingMode: DelhiRecordingMode): DelhiSyncData {
        // Entry idProfile - 1 becomes a copy with recordingMode set to the mode's id, and all
        // other fields and profiles stay as they were.
        syncData.delhiProfileSettingsModel[idProfile - 1] =
            syncData.delhiProfileSettingsModel[idProfile - 1].copy(
                recordingMode = recordingMode.id,
            )
        return syncData
    }
}
