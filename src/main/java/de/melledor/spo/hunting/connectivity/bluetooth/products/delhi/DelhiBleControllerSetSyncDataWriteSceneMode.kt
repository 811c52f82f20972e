/*
 * Ignores the DelhiCalibrationMode it receives and writes the captured sceneMode through
 * writeSceneMode, so the received value has no effect on what is sent.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteSceneMode(private val controller: DelhiBleController, private val data: DelhiSyncData) : (DelhiCalibrationMode) -> Any?
{
    override fun invoke(it: DelhiCalibrationMode) = controller.writeSceneMode(data.delhiGeneralSettingsModel.sceneMode, true)
}
