/*
 * Ignores its Int input and writes the general settings' color scheme through the controller,
 * emitting the DelhiColorSchemeMode that the status LED writer takes as input.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiColorSchemeMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteColorScheme(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<Int, Single<DelhiColorSchemeMode>> {
    override fun invoke(it: Int): Single<DelhiColorSchemeMode> {
        return controller.writeColorScheme(syncData.delhiGeneralSettingsModel.delhiColorScheme, true)
    }
}
