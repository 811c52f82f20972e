package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiDisplaySettings
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DisplaySyncApply(
        private val syncData: DelhiSyncData
) : (Boolean) -> DelhiSyncData {

    /**
     * Sets displaySettings.isAutomatedBrightness from the Boolean; other displaySettings fields and the rest of
     * syncData are carried over unchanged.
     */
    override fun invoke(value: Boolean): DelhiSyncData = syncData.copy(
            delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
                    displaySettings = syncData.delhiGeneralSettingsModel.displaySettings.copy(
                            isAutomatedBrightness = value
                    )
            )
    )
}
