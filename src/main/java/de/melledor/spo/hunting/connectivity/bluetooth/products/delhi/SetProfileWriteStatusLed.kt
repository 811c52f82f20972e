/*
 * Writes the status LED mode from the captured settingsData as a chain step. The
 * DelhiColorSchemeMode passed to invoke is ignored.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

internal class SetProfileWriteStatusLed(
    private val controller: DelhiBleController,
    private val settingsData: DelhiSettingsData,
    private val enabled: Boolean,
) {

    /**
     * settingsData.statusLed is an integer that DelhiStatusLEDMode.getInstance resolves to a mode
     * before writeStatusLED runs with the constructor's enabled flag.
     */
    operator fun invoke(it: DelhiColorSchemeMode) = controller.run {
        writeStatusLED(
            value = DelhiStatusLEDMode.getInstance(value = settingsData.statusLed),
            enabled = enabled,
        )
    }
}
