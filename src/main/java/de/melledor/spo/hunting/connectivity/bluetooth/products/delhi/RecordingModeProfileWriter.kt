/*
 * Writes the recording mode stored in the settings to the profile recording-mode characteristic
 * and maps the reply back to a DelhiRecordingMode. It goes to the low-level bleController directly
 * rather than through a dedicated write method on the controller.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiRecordingMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

import io.reactivex.Single

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
internal class RecordingModeProfileWriter(
    private val controller: DelhiBleController,
    private val settings: DelhiSettingsData,
    private val isProfile: Boolean
) : (Boolean) -> Single<DelhiRecordingMode> {
    override operator fun invoke(i: Boolean): Single<DelhiRecordingMode> {
        val recordingMode = DelhiRecordingMode.getInstance(settings.recordingMode)
        // The concrete characteristic comes from characteristicForProfile, which is given
        // PROFILE_RECORDING_MODE and isProfile.
        val characteristic = DelhiBleController.characteristicForProfile(
            DelhiCharacteristics.Product.PROFILE_RECORDING_MODE,
            isProfile
        )
        // The mode is sent as a single boolean: true for PHOTO_MODE and false for every other
        // mode.
        return controller.bleController
            .writeCharacteristic(characteristic, booleanToBytes(recordingMode == DelhiRecordingMode.PHOTO_MODE))
            .map { it.toRecordingMode() }
    }
}
