/*
 * Writes the touchless standby on/off setting taken from settingsData. The Boolean argument to
 * invoke is ignored, and the enabled flag is forwarded to the controller.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

internal class SetProfileWriteTouchlessStandbyActivity(
    private val controller: DelhiBleController,
    private val settingsData: DelhiSettingsData,
    private val enabled: Boolean,
) {

    operator fun invoke(it: Boolean) = controller.run {
        writeTouchlessStandbyActivity(
            value = settingsData.isTouchlessStandbyOn,
            enabled = enabled,
        )
    }
}
