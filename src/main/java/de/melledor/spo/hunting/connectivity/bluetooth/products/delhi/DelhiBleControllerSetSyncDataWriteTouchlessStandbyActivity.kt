/*
 * Ignores its Boolean input and writes the captured touchlessStandbyState.isActive flag through
 * the controller's writeTouchlessStandbyActivity.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteTouchlessStandbyActivity(private val controller: DelhiBleController, private val data: DelhiSyncData) : (Boolean) -> Any?
{
    override fun invoke(it: Boolean) = controller.writeTouchlessStandbyActivity(data.delhiGeneralSettingsModel.touchlessStandbyState.isActive, true)
}
