/*
 * Writes the captured contrast level and ignores the Int it receives.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteContrastLevel(private val controller: DelhiBleController, private val data: DelhiSyncData) : (Int) -> Any?
{
    /**
     * The stored level minus one is sent, so a stored 4 goes out as 3.
     */
    override fun invoke(it: Int) = controller.writeContrastLevel(data.delhiGeneralSettingsModel.displaySettings.contrastLevel - 1, true)
}
