/*
 * Puts a colour scheme mode into the general settings through copy and returns the new sync data
 * without wrapping it.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

internal class ColorSchemeSettingFunction(private val syncData: DelhiSyncData) : (DelhiColorSchemeMode) -> DelhiSyncData {
    override fun invoke(mode: DelhiColorSchemeMode): DelhiSyncData =
        syncData.copy(delhiGeneralSettingsModel = syncData.delhiGeneralSettingsModel.copy(delhiColorScheme = mode))
}
