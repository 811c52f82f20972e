package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class ColorPaletteSettingsFunction(private val syncData: DelhiSyncData) :
        (List<Int>) -> DelhiSyncData {
    /**
     * Shallow copy: syncData is untouched, but nested lists are shared with the result.
     */
    override fun invoke(colorPalettes: List<Int>): DelhiSyncData =
        syncData.copy(delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(colorPalettes = colorPalettes))
}
