/*
 * Puts a colour palette list into one profile entry of the sync data and emits the changed object
 * as a Single.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ColorPaletteSettingFunction(private val syncData: DelhiSyncData, private val idProfile: Int) :
        (List<Int>) -> Single<DelhiSyncData> {
    override fun invoke(colorPalette: List<Int>): Single<DelhiSyncData> = with(syncData) {
        // Index idProfile - 1 maps profile 1 to the first list entry; an id of 0 gives index -1
        // and the list access throws.
        delhiProfileSettingsModel[idProfile - 1] = delhiProfileSettingsModel[idProfile - 1].copy(colorPalette = colorPalette)
        Single.just(this)
    }
}
