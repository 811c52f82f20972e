/*
 * Writes the zoom behaviour's id together with the constructor's name, ignoring the Float input
 * that the zoom step writer emits.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData
import io.reactivex.Single

internal class DelhiBleControllerSetSyncDataWriteZoomBehaviour(
        private val controller: DelhiBleController,
        private val syncData: DelhiSyncData,
        private val name: String
) : Function1<Float, Single<Int>> {
    override fun invoke(it: Float): Single<Int> {
        return controller.writeZoomBehaviour(syncData.delhiGeneralSettingsModel.zoomSettings.zoomBehaviour.id, name, true)
    }
}
