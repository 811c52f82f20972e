/*
 * Writes the touchless standby duration in seconds from settingsData. The Boolean argument to
 * invoke is ignored, and the stored enabled flag is forwarded.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

internal class SetProfileWriteTouchlessStandbySeconds(
    private val controller: DelhiBleController,
    private val settingsData: DelhiSettingsData,
    private val enabled: Boolean,
) {

    operator fun invoke(it: Boolean) = controller.run {
        writeTouchlessStandbySeconds(
            value = settingsData.touchlessStandbyDurationInSec,
            enabled = enabled,
        )
    }
}
