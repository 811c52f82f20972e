/*
 * Stores a touchless standby duration read from the device into one profile's settings in
 * DelhiSyncData and re-emits the same instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreTouchlessStandbySeconds(val syncData: DelhiSyncData, val profileId: Int) : (Int) -> SingleSource<DelhiSyncData> {

    override fun invoke(readTouchlessStandbySeconds: Int): SingleSource<DelhiSyncData> {
        // The seconds value is stored unchanged, and profileId 1 maps to index 0.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(touchlessStandbyDurationInSec = readTouchlessStandbySeconds)
        return Single.just(syncData)
    }
}
