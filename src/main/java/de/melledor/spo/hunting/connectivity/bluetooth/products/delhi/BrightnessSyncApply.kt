/*
 * Builds a new DelhiSyncData from a brightness value read from the device, replacing only
 * delhiStatusLED.brightness in the general settings and copying everything else from the captured
 * syncData.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class BrightnessSyncApply(
    private val syncData: DelhiSyncData
) : (Int) -> DelhiSyncData {

    override fun invoke(value: Int): DelhiSyncData = syncData.copy(
        delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
            delhiStatusLED = syncData.delhiGeneralSettingsModel.delhiStatusLED.copy(
                brightness = value
            )
        )
    )

}
