/*
 * Ignores its Int input and writes the captured nucCalibration value through the controller's
 * writeCalibrationMode.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteCalibrationMode(private val controller: DelhiBleController, private val data: DelhiSyncData) : (Int) -> Any?
{
    override fun invoke(it: Int) = controller.writeCalibrationMode(data.delhiGeneralSettingsModel.nucCalibration, true)
}
