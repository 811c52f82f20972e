/*
 * Sets the custom colour schemes in the general settings and returns the result directly, without
 * a Single, for use inside a map step.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import de.melledor.spo.hunting.connectivity.models.delhi.api.CustomColorScheme

internal class ColorPaletteSettingsFunction(private val syncData: DelhiSyncData) :
        (List<CustomColorScheme>) -> DelhiSyncData {
    /**
     * A new sync data is built through nested copy calls, so the syncData passed to the
     * constructor keeps its own general settings.
     */
    override fun invoke(colorPalettes: List<CustomColorScheme>): DelhiSyncData =
        syncData.copy(delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(customColorSchemes = colorPalettes))
}
