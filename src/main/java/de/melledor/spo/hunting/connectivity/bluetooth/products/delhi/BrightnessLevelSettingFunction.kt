/*
 * Stores a brightness level in one profile entry. The list is changed in place, not copied, and
 * the same object is emitted.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class BrightnessLevelSettingFunction(private val syncData: DelhiSyncData, private val idProfile: Int) :
        (Int) -> Single<DelhiSyncData> {
    override fun invoke(brightnessLevel: Int): Single<DelhiSyncData> = with(syncData) {
        // Entries are replaced through the data class copy, so every other field of the entry is
        // kept.
        delhiProfileSettingsModel[idProfile - 1] = delhiProfileSettingsModel[idProfile - 1].copy(brightness = brightnessLevel)
        Single.just(this)
    }
}
