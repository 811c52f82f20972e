@file:JvmName("TokioDiagnosticDataModelKt")

package de.melledor.spo.hunting.connectivity.models.tokio.api

import de.melledor.spo.hunting.connectivity.models.tokio.domain.TokioStorageInfoModel
import de.melledor.spo.hunting.domain.models.connectivity.tokio.TokioFullDiagnosticDataModel

/**
 * toUInt reinterprets bits rather than failing, so a negative reading such as -1 becomes
 * 4294967295. The total capacity is fixed at 32 GiB, counted in KiB as the free capacity is
 * counted in MiB (TokioFullDiagnosticDataModel).
 */
fun TokioDiagnosticDataModel.toFullDiagnostics(storageInfo: TokioStorageInfoModel): TokioFullDiagnosticDataModel {
    return TokioFullDiagnosticDataModel(
        operatingMinutes = operatingTime.toUInt(),
        firmwareVersion = firmwareVersion,
        shutterCounter = shutterCount,
        batteryChargingCycles = chargingCycles,
        stateOfCharge = stateOfCharge,
        deadPixelCorrectedByFactory = deadPixelsCorrectedByFactory,
        deadPixelsCorrectedByUser = deadPixelsCorrectedByUser,
        freeCapacity = storageInfo.available,
        totalCapacity = 33554432uL, // 32 GiB in KiB
        precalibrationX1 = calibrationX1.toUInt(), //TODO: check if need to div 1000
        precalibrationY1 = calibrationY1.toUInt(),
        precalibrationX065 = calibrationX065.toUInt(),
        precalibrationY065 = calibrationY065.toUInt(),
    )
}
