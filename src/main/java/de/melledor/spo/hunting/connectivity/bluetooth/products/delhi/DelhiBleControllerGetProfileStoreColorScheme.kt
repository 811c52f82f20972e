/*
 * Stores a color scheme read from the device into one profile's entry of the shared DelhiSyncData,
 * then emits that same instance to the next step.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreColorScheme(val syncData: DelhiSyncData, val profileId: Int) : (DelhiColorSchemeMode) -> SingleSource<DelhiSyncData> {

    override fun invoke(colorScheme: DelhiColorSchemeMode): SingleSource<DelhiSyncData> {
        // profileId is 1-based, so profileId 1 writes index 0, and only the scheme's id is kept.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(colorScheme = colorScheme.id)
        return Single.just(syncData)
    }
}
