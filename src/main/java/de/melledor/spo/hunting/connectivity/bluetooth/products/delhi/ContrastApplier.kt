/*
 * Turns a contrast value read from the device into updated sync data, replacing only contrastLevel
 * in the general display settings through nested copy calls.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class ContrastApplier(private val syncData: DelhiSyncData) :
    (Int) -> DelhiSyncData
{
    override fun invoke(value: Int): DelhiSyncData
    {
        // Example: a reported value of 2 is stored as contrastLevel 3, and a reported 0 as 1.
        return syncData.copy(
            delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
                displaySettings = syncData.delhiGeneralSettingsModel.displaySettings.copy(
                    // The device reports a zero-based level
                    contrastLevel = value + 1
                )
            )
        )
    }
}
