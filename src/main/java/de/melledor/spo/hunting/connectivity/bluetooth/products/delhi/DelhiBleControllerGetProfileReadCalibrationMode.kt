/*
 * Step typed on DelhiSyncData so it can follow a sync in a chain; it starts
 * controller.readCalibrationMode with the notifyListeners flag fixed at construction.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class DelhiBleControllerGetProfileReadCalibrationMode(
    private val controller: DelhiBleController,
    private val notifyListeners: Boolean,
) : (DelhiSyncData) -> Single<DelhiCalibrationMode> {

    override fun invoke(syncData: DelhiSyncData): Single<DelhiCalibrationMode> {
        return controller.readCalibrationMode(notifyListeners)
    }
}
