/*
 * Writes the captured brightness level and ignores the Boolean it receives.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteBrightnessLevel(private val controller: DelhiBleController, private val data: DelhiSyncData) : (Boolean) -> Any?
{
    /**
     * The stored level minus one is sent, so a stored 3 goes out as 2.
     */
    override fun invoke(it: Boolean) = controller.writeBrightnessLevel(data.delhiGeneralSettingsModel.displaySettings.brightnessLevel - 1, true)
}
