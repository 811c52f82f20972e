/*
 * Writes the status LED mode from general settings; the DelhiColorSchemeMode input, the color
 * scheme writer's output type, is unused, and the DelhiStatusLEDMode result is the brightness
 * writer's input type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteStatusLed(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<DelhiColorSchemeMode, Single<DelhiStatusLEDMode>> {
    override fun invoke(it: DelhiColorSchemeMode): Single<DelhiStatusLEDMode> {
        return controller.writeStatusLED(syncData.delhiGeneralSettingsModel.delhiStatusLED.mode, true)
    }
}
