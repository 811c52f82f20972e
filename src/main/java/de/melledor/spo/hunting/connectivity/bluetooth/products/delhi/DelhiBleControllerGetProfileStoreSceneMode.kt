/*
 * Stores a scene mode read from the device into one profile's settings in the shared DelhiSyncData
 * and re-emits that object for the next step in the chain.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreSceneMode(val syncData: DelhiSyncData, val profileId: Int) : (DelhiSceneMode) -> SingleSource<DelhiSyncData> {

    override fun invoke(mode: DelhiSceneMode): SingleSource<DelhiSyncData> {
        // Only mode.id is kept; profileId 2 would update index 1.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(sceneMode = mode.id)
        return Single.just(syncData)
    }
}
