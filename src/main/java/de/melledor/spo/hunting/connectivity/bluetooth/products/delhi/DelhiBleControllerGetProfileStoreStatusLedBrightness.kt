/*
 * Stores a status LED brightness read from the device into one profile's settings inside
 * DelhiSyncData and re-emits the same instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreStatusLedBrightness(val syncData: DelhiSyncData, val profileId: Int) : (Int) -> SingleSource<DelhiSyncData> {

    override fun invoke(brightnessLevelStatusLED: Int): SingleSource<DelhiSyncData> {
        // The Int is stored as given, with no range check, and the index is profileId - 1.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(statusLEDBrightness = brightnessLevelStatusLED)
        return Single.just(syncData)
    }
}
