/*
 * Stores a read calibration mode into the shared sync data and emits that same object again, so
 * later steps see the update.
 */
package de.melledor.spo.hunting.connectivity.bluetooth.products.delhi

import de.melledor.spo.hunting.connectivity.models.delhi.DelhiCalibrationMode
import de.melledor.spo.hunting.connectivity.models.delhi.DelhiSyncData

import io.reactivex.Single

internal class DelhiBleControllerGetProfileStoreCalibrationMode(
    private val syncData: DelhiSyncData,
    private val idProfile: Int,
) : (DelhiCalibrationMode) -> Single<DelhiSyncData> {

    override fun invoke(calibrationMode: DelhiCalibrationMode): Single<DelhiSyncData> {
        // Only the entry at idProfile - 1 is replaced, with a copy whose nucCalibration is the
        // mode's id; for example, idProfile 1 updates entry 0.
        syncData.delhiProfileSettingsModel[idProfile - 1] =
            syncData.delhiProfileSettingsModel[idProfile - 1].copy(
                nucCalibration = calibrationMode.id,
            )
        return Single.just(syncData)
    }
}
