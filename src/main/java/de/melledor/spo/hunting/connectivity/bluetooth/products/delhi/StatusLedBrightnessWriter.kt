/*
 * Writes the status LED brightness from the settings through the controller, passing isProfile
 * along. The DelhiStatusLEDMode argument is ignored and only fixes the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiStatusLEDMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class StatusLedBrightnessWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (DelhiStatusLEDMode) -> Single<Int> {
    override operator fun invoke(i: DelhiStatusLEDMode) = controller.writeBrightnessLevelStatusLED(
        settings.statusLEDBrightness,
        isProfile
    )
}
