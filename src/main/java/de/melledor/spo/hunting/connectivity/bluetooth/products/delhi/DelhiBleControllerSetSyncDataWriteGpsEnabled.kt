/*
 * Ignores its Boolean input and writes the captured isGPSEnabled flag through the controller's
 * writeGPSEnabled.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteGpsEnabled(private val controller: DelhiBleController, private val data: DelhiSyncData) : (Boolean) -> Any?
{
    override fun invoke(it: Boolean) = controller.writeGPSEnabled(data.delhiGeneralSettingsModel.isGPSEnabled, true)
}
