/*
 * Stores the touchless standby flag read from the device into one profile's settings within
 * DelhiSyncData and returns that same object wrapped in a Single.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreTouchlessStandbyActivity(val syncData: DelhiSyncData, val profileId: Int) : (Boolean) -> SingleSource<DelhiSyncData> {

    override fun invoke(touchlessStandbyStatus: Boolean): SingleSource<DelhiSyncData> {
        // copy carries every other field of the entry over unchanged.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(isTouchlessStandbyOn = touchlessStandbyStatus)
        return Single.just(syncData)
    }
}
