/*
 * Wraps readStatusLED as a function taking DelhiSyncData, so the status LED read can follow a step
 * that emits DelhiSyncData in a reactive chain.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadStatusLed(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<DelhiStatusLEDMode> {

    /**
     * The incoming syncData is ignored; enabled is passed through unchanged.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<DelhiStatusLEDMode> {
        return bleController.readStatusLED(enabled)
    }
}
