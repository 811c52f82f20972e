/*
 * Writes the step of the general settings' zoom mode, ignoring its Int input and emitting a Float,
 * which is the zoom behaviour writer's input type.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteZoomStep(
    private val controller: DelhiBleController,
    private val syncData: DelhiSyncData,
) : Function1<Int, Single<Float>> {
    override fun invoke(it: Int): Single<Float> {
        return controller.writeZoomStep(syncData.delhiGeneralSettingsModel.zoomSettings.zoomMode.step, true)
    }
}
