/*
 * Stores a status LED mode read from the device into one profile's settings in the shared
 * DelhiSyncData and emits that same object onward.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreStatusLed(val syncData: DelhiSyncData, val profileId: Int) : (DelhiStatusLEDMode) -> SingleSource<DelhiSyncData> {

    override fun invoke(statusLED: DelhiStatusLEDMode): SingleSource<DelhiSyncData> {
        // The entry at profileId - 1 is replaced by a copy that holds only the mode's id.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(statusLed = statusLED.id)
        return Single.just(syncData)
    }
}
