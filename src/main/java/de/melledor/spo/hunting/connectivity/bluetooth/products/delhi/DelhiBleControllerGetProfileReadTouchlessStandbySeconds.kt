/*
 * Wraps readTouchlessStandbySeconds as a function taking DelhiSyncData, for use after a
 * DelhiSyncData step in a reactive chain.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadTouchlessStandbySeconds(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<Int> {

    /**
     * syncData is unused; enabled alone is passed to the controller.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<Int> {
        return bleController.readTouchlessStandbySeconds(enabled)
    }
}
