/*
 * Writes the stored GPS on/off flag through the controller, passing isProfile along. The Int
 * argument is ignored and exists only for the function type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class GpsEnabledWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (Int) -> Single<Boolean> {
    override operator fun invoke(i: Int) = controller.writeGPSEnabled(
        settings.isGpsOn,
        isProfile
    )
}
