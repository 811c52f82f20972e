/*
 * Wraps readGPSEnabled as a function taking DelhiSyncData, for use in a reactive chain.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadGpsEnabled(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<Boolean> {

    /**
     * syncData is unused; the result depends only on the stored enabled flag.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<Boolean> {
        return bleController.readGPSEnabled(enabled)
    }
}
