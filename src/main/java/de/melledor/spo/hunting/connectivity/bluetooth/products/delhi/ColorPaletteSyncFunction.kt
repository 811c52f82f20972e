/*
 * Reads the colour palettes for one profile name and merges them into the given sync data through
 * ColorPaletteSettingsFunction.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class ColorPaletteSyncFunction(private val controller: DelhiBleController, private val profileName: String) :
        (DelhiSyncData) -> Single<DelhiSyncData> {
    /**
     * map runs only after the read emits, and the wrapper is bound to the data passed to this
     * call.
     */
    override fun invoke(data: DelhiSyncData): Single<DelhiSyncData> = controller.readColorPalettes(profileName).map(
        ColorPaletteSettingsFunction(data)
    )
}
