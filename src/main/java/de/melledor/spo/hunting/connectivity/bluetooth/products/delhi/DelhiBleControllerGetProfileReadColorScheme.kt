/*
 * Wraps readColorScheme as a function taking DelhiSyncData, so it fits a reactive chain after any
 * step that emits DelhiSyncData.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.SingleSource

internal class DelhiBleControllerGetProfileReadColorScheme(val bleController: DelhiBleController, val enabled: Boolean) : (DelhiSyncData) -> SingleSource<DelhiColorSchemeMode> {

    /**
     * Ignores syncData; only the enabled flag given at construction reaches the controller.
     */
    override fun invoke(syncData: DelhiSyncData): SingleSource<DelhiColorSchemeMode> {
        return bleController.readColorScheme(enabled)
    }
}
