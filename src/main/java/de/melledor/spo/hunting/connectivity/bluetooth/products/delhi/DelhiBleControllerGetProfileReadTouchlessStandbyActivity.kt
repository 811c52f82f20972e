/*
 * Wraps readTouchlessStandbyActivity as a function taking DelhiSyncData, so the read can be
 * chained after a step that emits DelhiSyncData.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadTouchlessStandbyActivity(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<Boolean> {

    /**
     * Ignores syncData and forwards only the enabled flag.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<Boolean> {
        return bleController.readTouchlessStandbyActivity(enabled)
    }
}
