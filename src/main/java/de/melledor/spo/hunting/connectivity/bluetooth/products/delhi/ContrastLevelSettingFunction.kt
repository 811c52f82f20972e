/*
 * Writes a contrast level into one profile entry, changing the sync data in place before emitting
 * it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ContrastLevelSettingFunction(private val syncData: DelhiSyncData, private val idProfile: Int) :
        (Int) -> Single<DelhiSyncData> {
    override fun invoke(contrastLevel: Int): Single<DelhiSyncData> = with(syncData) {
        // A copy of the entry with only contrast changed replaces the old entry at the 1-based
        // profile position.
        delhiProfileSettingsModel[idProfile - 1] = delhiProfileSettingsModel[idProfile - 1].copy(contrast = contrastLevel)
        Single.just(this)
    }
}
