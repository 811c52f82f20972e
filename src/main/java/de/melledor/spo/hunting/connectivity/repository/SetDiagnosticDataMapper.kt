/*
 * Converts DTI4 screen data into the domain Dti4ToDataModel by copying each field and adding the
 * fixed totalCapacity also used by DefaultDti4DataRepository. Because it is a plain Kotlin
 * function type, it can be passed wherever such a lambda is expected.
 */
package de.melledor.spo.hunting.connectivity.repository

import de.melledor.spo.hunting.connectivity.models.dti4.Dti4DataScreenDataModel
import de.melledor.spo.hunting.domain.models.connectivity.Dti4ToDataModel

internal class SetDiagnosticDataMapper :
    (Dti4DataScreenDataModel) -> Dti4ToDataModel {
    override fun invoke(data: Dti4DataScreenDataModel): Dti4ToDataModel {
        return Dti4ToDataModel(
            operatingMinutes = data.operatingMinutes,
            freeCapacity = data.freeCapacity,
            batteryChargingCycles = data.batteryChargingCycles,
            deadPixelCorrectedByFactory = data.deadPixelCorrectedByFactory,
            deadPixelsCorrectedByUser = data.deadPixelsCorrectedByUser,
            shutterCounter = data.shutterCounter,
            totalCapacity = 0x2000000uL,
            colorModeTime = data.colorModeTimeModel
        )
    }
}
