/*
 * Ignores its Unit input and calls setProfile2 with index 1 and the captured sync data and label.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteProfile1(private val controller: DelhiBleController, private val data: DelhiSyncData, private val label: String) : (Unit) -> Any?
{
    override fun invoke(it: Unit) = controller.setProfile2(1, data, label)
}
