/*
 * Writes the stored brightness level from the settings through the controller, passing isProfile
 * along. The Boolean argument is ignored and serves only to fit the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class BrightnessLevelWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (Boolean) -> Single<Int> {
    override operator fun invoke(i: Boolean) = controller.writeBrightnessLevel(
        settings.brightness,
        isProfile
    )
}
