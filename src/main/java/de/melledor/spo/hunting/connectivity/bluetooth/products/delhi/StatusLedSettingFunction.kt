/*
 * Changes only the status LED mode, keeping the other status LED fields, and returns a new sync
 * data.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class StatusLedSettingFunction(
    private val syncData: DelhiSyncData,
) : (DelhiStatusLEDMode) -> DelhiSyncData {
    /**
     * Three nested copy calls are needed because the mode sits two levels deep, in the status LED
     * inside the general settings.
     */
    override fun invoke(mode: DelhiStatusLEDMode): DelhiSyncData =
        syncData.copy(delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            delhiStatusLED = syncData.delhiGeneralSettingsModel.delhiStatusLED.copy(mode = mode)))
}
