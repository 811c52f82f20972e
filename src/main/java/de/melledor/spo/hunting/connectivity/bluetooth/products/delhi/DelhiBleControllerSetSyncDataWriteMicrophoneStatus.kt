/*
 * Ignores the DelhiSceneMode it receives and writes the captured isMicrophoneEnabled flag through
 * writeMicrophoneStatus, so the received value has no effect on what is sent.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class DelhiBleControllerSetSyncDataWriteMicrophoneStatus(private val controller: DelhiBleController, private val data: DelhiSyncData) : (DelhiSceneMode) -> Any?
{
    override fun invoke(it: DelhiSceneMode) = controller.writeMicrophoneStatus(data.delhiGeneralSettingsModel.isMicrophoneEnabled, true)
}
