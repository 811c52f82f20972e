/*
 * Writes the touchless standby time from general settings, ignoring its Boolean input, which is
 * the automatic brightness writer's output type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteTouchlessStandbySeconds(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData
) : Function1<Boolean, Single<Int>> {
    override fun invoke(it: Boolean): Single<Int> {
        return controller.writeTouchlessStandbySeconds(syncData.delhiGeneralSettingsModel.touchlessStandbyState.time, true)
    }
}
