/*
 * Reads the calibration mode from the device and maps it through CalibrationModeApplier. A failed
 * read errors the Single, so the applier never runs.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class CalibrationModeSync(private val bleController: DelhiBleController) :
    (DelhiSyncData) -> Single<DelhiSyncData>
{
    override fun invoke(syncData: DelhiSyncData): Single<DelhiSyncData>
    {
        return bleController.readCalibrationMode(true).map(
            CalibrationModeApplier(syncData)
        )
    }
}
