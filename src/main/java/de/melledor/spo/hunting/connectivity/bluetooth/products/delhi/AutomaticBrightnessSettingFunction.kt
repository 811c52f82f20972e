/*
 * Writes an automatic-brightness value into one profile entry of the shared sync data and emits
 * that same object, now changed, as a Single.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class AutomaticBrightnessSettingFunction(
    private val syncData: DelhiSyncData,
    private val idProfile: Int,
) : (Boolean) -> Single<DelhiSyncData> {
    override fun invoke(automaticBrightness: Boolean): Single<DelhiSyncData> = with(syncData) {
        // idProfile is 1-based, so profile 1 replaces index 0. With the five entries
        // DefaultSyncDataFunction creates, ids 1 to 5 are valid.
        delhiProfileSettingsModel[idProfile - 1] =
            delhiProfileSettingsModel[idProfile - 1].copy(isAutomatedBrightnessControllOn = automaticBrightness)
        Single.just(this)
    }
}
