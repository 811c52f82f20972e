/*
 * Turns a calibration mode read from the device into updated sync data. It replaces only
 * nucCalibration in the general settings and uses the mode exactly as received, with no offset.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class CalibrationModeApplier(private val syncData: DelhiSyncData) :
    (DelhiCalibrationMode) -> DelhiSyncData
{
    // Unlike the brightness and contrast appliers, this writes the mode one level up, not inside
    // displaySettings.
    override fun invoke(mode: DelhiCalibrationMode): DelhiSyncData
    {
        return syncData.copy(
            delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
                nucCalibration = mode
            )
        )
    }
}
