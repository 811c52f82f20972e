/*
 * Turns a scene mode into updated sync data, replacing only sceneMode in the general settings
 * model and using the mode exactly as received.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class SceneModeApplier(private val syncData: DelhiSyncData) :
    (DelhiSceneMode) -> DelhiSyncData
{
    override fun invoke(mode: DelhiSceneMode): DelhiSyncData
    {
        return syncData.copy(
            delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(
                sceneMode = mode
            )
        )
    }
}
