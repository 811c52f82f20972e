/*
 * Writes a profile's colour scheme as one step of a chain. The value comes from settingsData and
 * the enabled flag captured at construction, and the Int passed to invoke is not used.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.api.DelhiSettingsData

internal class SetProfileWriteColorScheme(
    private val controller: DelhiBleController,
    private val settingsData: DelhiSettingsData,
    private val enabled: Boolean,
) {

    /**
     * settingsData.colorScheme is resolved through DelhiColorSchemeMode.getInstance before
     * writeColorScheme runs on the controller.
     */
    operator fun invoke(it: Int) = controller.run {
        writeColorScheme(
            value = DelhiColorSchemeMode.getInstance(value = settingsData.colorScheme),
            enabled = enabled,
        )
    }
}
