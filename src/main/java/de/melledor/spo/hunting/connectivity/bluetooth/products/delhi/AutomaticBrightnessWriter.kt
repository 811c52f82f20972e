/*
 * Writes the stored automatic-brightness flag from the settings to the device through the
 * controller. The incoming recording mode is ignored; it exists only so the class has the function
 * type (DelhiRecordingMode) -> Single<Boolean>.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class AutomaticBrightnessWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (DelhiRecordingMode) -> Single<Boolean> {
    override operator fun invoke(i: DelhiRecordingMode) = controller.writeAutomaticBrightness(
        settings.isAutomatedBrightnessControllOn,
        isProfile
    )
}
