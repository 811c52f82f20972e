/*
 * Stores a GPS flag read from the device into one profile's entry of the shared DelhiSyncData and
 * passes that same object on.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreGpsEnabled(val syncData: DelhiSyncData, val profileId: Int) : (Boolean) -> SingleSource<DelhiSyncData> {

    override fun invoke(gps: Boolean): SingleSource<DelhiSyncData> {
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(isGpsOn = gps)
        // The write has already happened by the time invoke returns; Single.just only wraps the
        // mutated object.
        return Single.just(syncData)
    }
}
