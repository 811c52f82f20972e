/*
 * Stores a profile name read from the device into one profile's entry of DelhiSyncData and returns
 * the same mutated instance.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreName(val syncData: DelhiSyncData, val profileId: Int) : (String) -> SingleSource<DelhiSyncData> {

    override fun invoke(profileName: String): SingleSource<DelhiSyncData> {
        // The entry index is profileId - 1, and the new name replaces the old one unchanged.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(name = profileName)
        return Single.just(syncData)
    }
}
