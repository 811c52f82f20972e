/*
 * Wraps readBrightnessLevelStatusLED as a function taking DelhiSyncData, so the brightness read
 * can be chained after a step that emits DelhiSyncData.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadStatusLedBrightness(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<Int> {

    /**
     * syncData is not read; only enabled is forwarded.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<Int> {
        return bleController.readBrightnessLevelStatusLED(enabled)
    }
}
