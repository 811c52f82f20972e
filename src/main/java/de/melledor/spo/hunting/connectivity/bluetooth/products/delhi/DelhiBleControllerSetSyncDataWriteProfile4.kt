/*
 * Ignores the DelhiSyncData it receives and calls setProfile2 with index 4 and the captured data
 * and label.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteProfile4(private val controller: DelhiBleController, private val data: DelhiSyncData, private val label: String) : (DelhiSyncData) -> Any?
{
    override fun invoke(it: DelhiSyncData) = controller.setProfile2(4, data, label)
}
