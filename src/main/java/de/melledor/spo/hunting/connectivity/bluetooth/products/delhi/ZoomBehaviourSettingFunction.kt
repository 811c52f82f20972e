/*
 * Stores a zoom behaviour value as the main zoom behaviour of one profile entry and emits the
 * changed sync data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ZoomBehaviourSettingFunction(private val syncData: DelhiSyncData, private val idProfile: Int) :
        (Int) -> Single<DelhiSyncData> {
    override fun invoke(zoomBehaviour: Int): Single<DelhiSyncData> = with(syncData) {
        // idProfile - 1 turns the 1-based profile id into a list index, so profile 3 updates index
        // 2.
        delhiProfileSettingsModel[idProfile - 1] = delhiProfileSettingsModel[idProfile - 1].copy(mainZoomBehaviour = zoomBehaviour)
        Single.just(this)
    }
}
