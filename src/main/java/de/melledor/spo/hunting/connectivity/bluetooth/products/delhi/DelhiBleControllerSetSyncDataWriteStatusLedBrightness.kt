/*
 * Writes the status LED brightness from general settings, ignoring the DelhiStatusLEDMode input
 * that the status LED mode writer emits, and emits the Int the controller returns.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteStatusLedBrightness(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<DelhiStatusLEDMode, Single<Int>> {
    override fun invoke(it: DelhiStatusLEDMode): Single<Int> {
        return controller.writeBrightnessLevelStatusLED(syncData.delhiGeneralSettingsModel.delhiStatusLED.brightness, true)
    }
}
