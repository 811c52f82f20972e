/*
 * Stores a zoom step read from the device into one profile's settings in DelhiSyncData and returns
 * the mutated object.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileStoreZoomStep(val syncData: DelhiSyncData, val profileId: Int) : (Float) -> SingleSource<DelhiSyncData> {

    override fun invoke(zoomStep: Float): SingleSource<DelhiSyncData> {
        // The Float goes into mainZoomStep as it is, at index profileId - 1.
        syncData.delhiProfileSettingsModel[profileId - 1] = syncData.delhiProfileSettingsModel[profileId - 1].copy(mainZoomStep = zoomStep)
        return Single.just(syncData)
    }
}
