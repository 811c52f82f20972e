/*
 * Returns a copy of the captured sync data whose general settings carry the given microphone flag.
 * The nested copy keeps every other field of both levels, and the original sync data is not
 * modified.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiGeneralSettingsModel
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

class MicrophoneSyncApply(
    private val syncData: DelhiSyncData
) : (Boolean) -> DelhiSyncData by { enabled ->
    syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            isMicrophoneEnabled = enabled
        )
    )
}
