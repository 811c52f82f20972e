/*
 * Writes the microphone recording status from the captured settingsData as a chain step. The
 * DelhiSceneMode argument to invoke is ignored, and the enabled flag is passed through unchanged.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSceneMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

internal class SetProfileWriteMicrophoneStatus(
    private val controller: DelhiBleController,
    private val settingsData: DelhiSettingsData,
    private val enabled: Boolean,
) {

    operator fun invoke(it: DelhiSceneMode) = controller.run {
        writeMicrophoneStatus(
            value = settingsData.isMicrophoneRecordingOn,
            enabled = enabled,
        )
    }
}
